/*
 * Shows a list of surveys, each row holding a live countdown to that survey's end, a grid of gift
 * icons with their counts, and a button that opens the survey's URL in a browser. The row count
 * and every row's data come from arrays and lists on the SDK singleton, indexed by adapter
 * position. Each bind cancels the holder's old timer and starts a one-second CountDownTimer from
 * an end time remembered per position. The new timer is also stored in countDownMap so that
 * cancelAllTimers can stop every running countdown.
 */
package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKUserSurveyRCVAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private static String TAG = "MKOverseasSDK";
    private long startTime;
    private long endTime;
    /**
     * Running timers keyed by the hash code of the row's TextView; a recycled holder keeps the
     * same TextView, so rebinding it overwrites its earlier entry instead of adding another one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * End time of each row's countdown, keyed by adapter position and set on the first bind, so a
     * rebound row continues from where it was instead of starting over.
     */
    private SparseArray<Long> endTimeMap = new SparseArray<>();

    public MKUserSurveyRCVAdapter(Context context) {
        mContext = context;
    }

    /**
     * Cancels every timer held in countDownMap but leaves the entries in place, so a later bind
     * for the same TextView simply replaces its entry.
     */
    public void cancelAllTimers() {
        if (countDownMap != null) {
            for (int i = 0, length = countDownMap.size(); i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    //创建ViewHolder管理itemView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;

        // An orientation value of 0 inflates the portrait row layout; any other value inflates the
        // landscape one.
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            itemView = LayoutInflater.from(mContext).inflate(MKResourceUtil.getLayout("mk_user_survey_adapter"), viewGroup, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(MKResourceUtil.getLayout("mk_user_survey_landscape_adapter"), viewGroup, false);
        }
        return new MKViewHolder(itemView);
    }

    //绑定ViewHolder来设置itemView数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MKViewHolder holder = (MKViewHolder) viewHolder;
        // Cancelling first keeps a recycled holder from having two timers writing into the same
        // TextView.
        if (holder.countDownTimer != null) {
            // 如果当前ViewHolder已经有计数器，取消计数器
            holder.countDownTimer.cancel();
        }
        // The survey time is a count of seconds, parsed from a string; a value that isn't numeric
        // makes Long.valueOf throw. The timer ticks once a second, so "90" runs 90 000 ms from the
        // first bind of that row.
        Long rowEndTime = endTimeMap.get(position);
        if (rowEndTime == null) {
            rowEndTime = SystemClock.elapsedRealtime() + Long.valueOf(MKOverseasSDK.getInstance().getUserSurveyTime()[position]) * 1000;
            endTimeMap.put(position, rowEndTime);
        }
        // The remaining time is recomputed from the stored end time on every bind; once that end
        // time has passed, the duration is zero or negative and no tick runs, because onFinish
        // does nothing.
        holder.countDownTimer = new CountDownTimer(rowEndTime - SystemClock.elapsedRealtime(), 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 3725 seconds left gives hour 1, minute 2, second 5, shown after the
                // label as "01:02:05"; hours are not wrapped at 24.
                long totalTimeCountDown = millisUntilFinished / 1000;
                int hour = (int) (totalTimeCountDown / 3600);// 总时间换成小时
                int minute = (int) (totalTimeCountDown % 3600 / 60);//剩余时间换成分钟
                int second = (int) (totalTimeCountDown % 3600 % 60);//剩余时间换成秒

                StringBuffer stringBuffer = new StringBuffer();
                // The label's length is the offset where the digits begin, which the colour spans
                // below depend on.
                String endTimeString = mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_end_count_down_text"));
                stringBuffer.append(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_end_count_down_text")));

                String hourString = hour + "";
                if (hour < 10) {
                    hourString = "0" + hourString;
                }
                stringBuffer.append(hourString).append(":");
                String minuteString = minute + "";
                if (minute < 10) {
                    minuteString = "0" + minuteString;
                }
                stringBuffer.append(minuteString).append(":");
                String secondString = second + "";
                if (second < 10) {
                    secondString = "0" + secondString;
                }
                stringBuffer.append(secondString);
                //显示文字
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer.toString());
                //文字颜色
                if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                    int textColor = Color.parseColor("#ED7F45");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), endTimeString.length(), endTimeString.length() + hourString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), endTimeString.length() + hourString.length() + 1, endTimeString.length() + hourString.length() + 1 + minuteString.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), endTimeString.length() + hourString.length() + 2 + minuteString.length(),
                            endTimeString.length() + hourString.length() + 2 + minuteString.length() + secondString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), endTimeString.length(), endTimeString.length() + hourString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), endTimeString.length() + hourString.length() + 1, endTimeString.length() + hourString.length() + 1 + minuteString.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), endTimeString.length() + hourString.length() + 2 + minuteString.length(),
                            endTimeString.length() + hourString.length() + 2 + minuteString.length() + secondString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                //设置文字
                ((MKViewHolder) viewHolder).tv.setText(spannableStringBuilder);
            }

            public void onFinish() {
            }
        }.start();
        // Registering the timer here is what lets cancelAllTimers reach it.
        countDownMap.put(holder.tv.hashCode(), holder.countDownTimer);

        //gridView 礼物
        holder.gridView.setNumColumns(4); //每行显示4个
        String[] gift_icon;
        // The gift icon and gift count lists are indexed by the same position.
        gift_icon = MKOverseasSDK.getInstance().getGiftIcon().get(position);
        String[] gift_num;
        gift_num = MKOverseasSDK.getInstance().getGiftNum().get(position);
        // A new grid adapter is built on every bind from this position's icon and count arrays.
        MKUserSurveyGDVAdapter mkUserSurveyGDVAdapter = new MKUserSurveyGDVAdapter(mContext, gift_icon, gift_num);
        holder.gridView.setAdapter(mkUserSurveyGDVAdapter);

        //button 跳转问卷
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开问卷调查
                MKOverseasSDK.getInstance().openBrowser(mContext, MKOverseasSDK.getInstance().getUserSurveyUrl()[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the SDK's survey number rather than from the arrays' lengths, so
        // the time, URL, icon and count data must each hold at least this many entries, or binding
        // throws an index error.
        return MKOverseasSDK.getInstance().getUserSurveyNum();
    }

    @Override
    public long getItemId(int i) {
        // The stable id is just the position.
        return i;
    }

    //自定义ViewHolder
    class MKViewHolder extends RecyclerView.ViewHolder {
        /**
         * The timer currently driving this holder's TextView; each bind replaces it.
         */
        CountDownTimer countDownTimer;
        TextView tv;
        private GridView gridView;
        private Button button;

        public MKViewHolder(View itemView) {
            super(itemView);

            tv = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_user_survey_adapter_tv"));
            gridView = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_gridview"));
            button = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_user_survey_adapter_btn"));
            // 去除阴影; 去除背景
            button.setEnabled(false);
            button.setEnabled(true);
            button.setElevation(0);
            button.setBackgroundColor(Color.TRANSPARENT);
            // 修改圆角按钮背景
            if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                // Setting a drawable here replaces the transparent background colour set just
                // above.
                button.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
            } else {
                button.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
            }
        }

    }
}
