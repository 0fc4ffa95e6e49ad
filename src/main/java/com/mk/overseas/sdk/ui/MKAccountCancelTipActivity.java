/*
 * Shows the time left on a pending account cancellation as a live countdown, and offers two
 * actions: a button that posts a delete request and a button that just closes. onCreate takes the
 * remaining seconds and creation timestamp from the SDK when its delete status is 1, consuming
 * that status by resetting it to 0. Otherwise it queries the server. countdownTime drives a
 * one-second CountDownTimer that rewrites the tip text with colored spans on each tick and calls
 * the init listener's exit callback at zero. onDestroy cancels the timer, and onResume re-requests
 * the orientation.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAccountCancelDeleteMethod;
import com.mk.overseas.sdk.http.api.MKAccountCancelTimeMethod;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MKAccountCancelTipActivity extends MKBaseActivity {
    private ImageView mk_close_img;
    private Button btn_cancel,btn_confirm;
    /**
     * Kept so onDestroy can cancel it; it stays null until countdownTime runs.
     */
    private CountDownTimer countDownTimer;
    private Context mContext;
    private TextView mk_account_cancel_tip_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_tip_activity"));
        } else {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_tip_activity_landscape"));
        }
        mContext = this;

        findViews();
        setListeners();
        // With status 1 the countdown values come straight from the SDK. Resetting the status to 0
        // means the next opening queries the server instead.
        if (MKOverseasSDK.getInstance().getDelete_status() == 1) {
            MKOverseasSDK.getInstance().setDelete_status(0);
            countdownTime(MKOverseasSDK.getInstance().getDelete_time(),MKOverseasSDK.getInstance().getDelete_timestamp());
        } else {
            getAccountCancelTime();
        }
    }

    private void findViews(){
        mk_close_img = findViewById(MKResourceUtil.getId(mContext,"mk_close_img"));
        btn_cancel = findViewById(MKResourceUtil.getId(mContext,"btn_cancel"));
        btn_confirm = findViewById(MKResourceUtil.getId(mContext,"btn_confirm"));
        mk_account_cancel_tip_tv = findViewById(MKResourceUtil.getId(mContext,"mk_account_cancel_tip_tv"));
        // The button ends up enabled with the active shape. Entity "3" uses the base drawable name
        // and every other value the _neorigin variant.
        btn_confirm.setEnabled(false);
        btn_confirm.setEnabled(true);
        btn_confirm.setElevation(0);
        btn_confirm.setBackgroundColor(Color.TRANSPARENT);
        if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
        } else {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
        }

    }
    private void setListeners() {

        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MKAccountCancelTipActivity.this.finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports this button's event with the SDK id, then posts the delete request. The
                // screen closes only on a success response.
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_cancellation2", jsonObject);
                }
                accountCancelDelete();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the keep event and closes without any request. Any running countdown is
                // stopped by onDestroy.
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_keep", jsonObject);
                }
                MKAccountCancelTipActivity.this.finish();
            }
        });
    }

    /**
     * On error code 0 it shows the completion toast, asks the user-center listener to refresh with
     * code 2, and closes. Any other code or an unparsable body leaves the screen as it is, and a
     * transport failure shows the network error toast while keeping the screen open.
     */
    private void accountCancelDelete() {
        MKAccountCancelDeleteMethod method = new MKAccountCancelDeleteMethod();
        method.uuid = (String)MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String)MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getAccountCancelTime:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int errorCode = jsonObject.optInt("error");
                    if(errorCode == 0) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_delete_complete_tip"))).show();
                        if(MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener() != null) {
                            MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener().refreshUI(2);
                        }
                        MKAccountCancelTipActivity.this.finish();
                    }


                } catch (JSONException e) {

                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
            }
        });
    }

    /**
     * Only error 0 with a data object whose status is 1 starts the countdown, using time and
     * create_timestamp, both in seconds. Any other response leaves the tip text as the layout
     * defines it.
     */
    private void getAccountCancelTime() {
        MKAccountCancelTimeMethod method = new MKAccountCancelTimeMethod();
        method.uuid = (String)MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String)MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getAccountCancelTime:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int errorCode = jsonObject.optInt("error");
                    if(errorCode == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            int status = dataObject.getInt("status");
                            if (status == 1) {
                                Long time = dataObject.getLong("time");
                                Long create_timestamp = dataObject.getLong("create_timestamp");
                                countdownTime(time,create_timestamp);
                            }
                        }
                    }
                }catch (JSONException e) {

                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
            }
        });
    }

    private void countdownTime(final long time, final long create_timestamp) {
        // time is the remaining seconds, so the timer runs time*1000 ms and ticks every 1000 ms.
        // Each tick rebuilds the whole tip text.
        countDownTimer = new CountDownTimer(time * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725 s gives hour 1, minute 2, second 5, shown as 01:02:05. Hours are
                // not capped at 24, so 90000 s shows as 25:00:00.
                long totalSecond = millisUntilFinished / 1000;
                int hour = (int) (totalSecond / 3600);
                //分
                int minute = (int) ((totalSecond % 3600) / 60);
                //秒
                int second = (int) (totalSecond % 3600 % 60);
                StringBuffer buffer = new StringBuffer();

                if (hour < 10) {
                    buffer.append("0" + hour);
                } else {
                    buffer.append(hour);
                }
                buffer.append(":");

                if (minute < 10) {
                    buffer.append("0" + minute);
                } else {
                    buffer.append(minute);
                }
                buffer.append(":");

                if (second < 10) {
                    buffer.append("0" + second);
                } else {
                    buffer.append("" + second);
                }
                // The resource text must hold %1$s (countdown) before %2$s (creation time),
                // because the span offsets below are taken from their positions in this
                // unformatted text.
                String srt_tip = mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_tip_tv"));
                String time1 = "";

                // Chinese, Japanese and Korean device languages get year-first dates through
                // getTime1, and every other language gets day-first through getTime. The seconds
                // timestamp is scaled to milliseconds first.
                if(Locale.getDefault().getLanguage().equals("zh") || Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("ko")) {
                    time1 = getTime1(create_timestamp * 1000);
                } else {
                    time1 = getTime(create_timestamp * 1000);
                }
                String srt = String.format(srt_tip,buffer,time1);

                SpannableString ss = new SpannableString(srt);
                // Entity "3" colors both values red; every other entity uses the color parsed from
                // the hex string.
                if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                    int color = Color.parseColor("#ED7F45");
                    ForegroundColorSpan span1 = new ForegroundColorSpan(color);
                    // The countdown span starts exactly where %1$s stood, because no text before
                    // it changes length during formatting.
                    ss.setSpan(span1, srt_tip.indexOf("%1$s"), srt_tip.indexOf("%1$s") + buffer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(color);
                    // The +4 offset assumes an eight-character countdown. The four-character %1$s
                    // is replaced by hh:mm:ss, which shifts %2$s right by 8 - 4 = 4, and this
                    // holds while the hour part has two digits.
                    ss.setSpan(span2, srt_tip.indexOf("%2$s") + 4, srt_tip.indexOf("%2$s") + 4 + time1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mk_account_cancel_tip_tv.setText(ss);
                } else {
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.RED);
                    ss.setSpan(span1, srt_tip.indexOf("%1$s"), srt_tip.indexOf("%1$s") + buffer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.RED);
                    ss.setSpan(span2, srt_tip.indexOf("%2$s") + 4, srt_tip.indexOf("%2$s") + 4 + time1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mk_account_cancel_tip_tv.setText(ss);
                }
            }

            @Override
            public void onFinish() {
                //注销完成,结束游戏----执行exitAppCallBack()
                if(MKOverseasSDK.getInstance().getOnInitListener() != null) {
                    MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
                }
            }
        }
        ;
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to this activity's views, and stops the exit
        // callback from firing after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        // On every API level except 26, the activity re-requests a sensor-driven orientation that
        // matches the SDK setting (0 is portrait) before super.onResume.
        if (Build.VERSION.SDK_INT != 26) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }

    /**
     * Expects milliseconds and formats day/month/year with the device locale and the default time
     * zone. java.sql.Date serves here only as a java.util.Date value.
     */
    private String getTime(Long create_timestamp){
        Date date = new Date(create_timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Takes the same millisecond input as getTime but formats in year/month/day order.
     */
    private String getTime1(Long create_timestamp) {
        Date date = new Date(create_timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }
}
