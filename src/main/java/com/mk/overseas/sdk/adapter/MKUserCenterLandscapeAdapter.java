/*
 * Builds the user center menu: one row per entry, with an image and a label from parallel arrays
 * and an action key from gameCommList at the same position. Each bind decides whether the row's
 * spot shows, using the stored login type for the first row or the survey flag. For the cancel row
 * it starts or stops a countdown built from the public isAccountCancel and cancelTime fields.
 * Callers set those fields and then call refreshUI so that getView runs again; cancelTimer stops
 * the countdown, and a row click opens the screen for that row's key.
 */
package com.mk.overseas.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MKUserCenterLandscapeAdapter extends BaseAdapter {

	private int[] imgs;    // 图片id
	private String[] strList;
	private Context mContext;
	private ArrayList<String> gameCommList = new ArrayList<String>();
	/**
	 * Set by the caller; while it is true, each bind of the cancel row shows and restarts the
	 * countdown.
	 */
	public Boolean isAccountCancel = false;
	/**
	 * A single timer for the adapter, replaced each time the cancel row is bound.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Seconds left before cancellation, multiplied by 1000 for the timer; it is unboxed, so it
	 * must be non-null while isAccountCancel is true.
	 */
	public Long cancelTime;
	/**
	 * Written on every bind and read by the click listeners, which therefore see the value from
	 * the latest getView call.
	 */
	private int loginType;
	
	public MKUserCenterLandscapeAdapter(Context mContext, int [] imgs, String[] strList, ArrayList<String> gameCommList){
		super();
		this.imgs=imgs;
		this.strList=strList;
		this.gameCommList=gameCommList;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {  // 必须要写的方法，返回的是item的个数
		return imgs.length;
	}
	@Override
	public Object getItem(int position) {   // 必须要写的方法，返回了消息 position
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 刷新UI
	 */
	public void refreshUI() {
        this.notifyDataSetChanged();
    }

    /**
     * 注销账号时间计时结束
     */
	public void cancelTimer() {
		// Does nothing until a timer has been created.
		if(countDownTimer == null){
			return;
		}
		countDownTimer.cancel();
	}

    
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			int layoutId = MKResourceUtil.getLayout("mk_user_center_landscape_adapter");
			convertView = inflater.inflate(layoutId, parent, false);
			vh = new ViewHolder();
			vh.imageView = (ImageView) convertView.findViewById(MKResourceUtil.getId("mk_user_center_tiem_img"));
			vh.textView = (TextView) convertView.findViewById(MKResourceUtil.getId("mk_user_center_tiem_tv"));
			vh.mk_account_cancel_time_tv = (TextView) convertView.findViewById(MKResourceUtil.getId("mk_account_cancel_time_tv"));
			vh.spotView = (ImageView) convertView.findViewById(MKResourceUtil.getId("mk_user_center_tiem_sport"));
			// Entity 3 gets the red spot as a background; every other entity gets the orange spot
			// as the image content.
			if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
				vh.spotView.setImageResource(MKResourceUtil.getDrawable("mk_orange_spot_shape"));
			}else{
				vh.spotView.setBackgroundResource(MKResourceUtil.getDrawable("mk_red_spot_shape"));
			}
			vh.relativeLayout = (RelativeLayout) convertView.findViewById(MKResourceUtil.getId("mk_user_center_tiem_rl"));
			// 得到控件，并储存到ViewHolder中，通过 setTag进行保存。
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();// 当convertView不为空时,将缓存中的ViewHolder重新引用自身
		}
        // 游客登录是否显示小点
		loginType = (int) MKSharedPreferencesUtil.getParam(mContext,"third_login_type", 0);
		// Only the first row shows the spot when the stored type is 0; the survey check below may
		// still show it for the survey row.
		if (loginType == 0 && position == 0) {
			vh.spotView.setVisibility(View.VISIBLE);
		}else {
			vh.spotView.setVisibility(View.GONE);
		}
        // 初始化问卷是否显示小点
		if("survey".equals(gameCommList.get(position))){
			int surveyOpen = MKOverseasSDK.getInstance().getUserSurveyOpen();
			if (surveyOpen  == 1) {
				vh.spotView.setVisibility(View.VISIBLE);
			}
		}
        // 注销账号是否显示倒计时
		if("cancel".equals(gameCommList.get(position))){
			if (isAccountCancel) {
				vh.mk_account_cancel_time_tv.setVisibility(View.VISIBLE);
				// Any running countdown is cancelled and a new one starts from the full
				// cancelTime, so each refresh restarts the display from that value.
				cancelTimer();
				countDownTimer = new CountDownTimer(cancelTime*1000, 1000) { // 第一个参数millisInFuture : 倒计时的总时长 :cancelTime*1000
					// 第二个参数countDownInterval : 间隔时长
					@Override
					public void onTick(long millisUntilFinished) {
						long seconds_of_1hour   = 3600;
						long seconds_of_1minute = 60;
						// For example, 3725000 ms left gives 3725 s, which is hour 1, minute 2 and
						// seconds 5, shown as 01:02:05; hours of 100 or more print all their
						// digits.
						long totalseconds       = millisUntilFinished / 1000;
						int hour    = (int) (totalseconds/seconds_of_1hour);
						int minute  = (int) ((totalseconds % seconds_of_1hour)/seconds_of_1minute);
						int seconds = (int) ((totalseconds % seconds_of_1hour)%seconds_of_1minute);

						StringBuffer sb = new StringBuffer();
						String newStr = mContext.getResources().getString(MKResourceUtil
								.getString(mContext, "mk_account_cancel_time_tv"));
						sb.append(newStr+ (hour < 10 ? "0" + hour : "" + hour) + ":");
						sb.append((minute < 10 ? "0" + minute : "" + minute) + ":");
						sb.append((seconds < 10 ? "0" + seconds : "" + seconds));
						SpannableString styledText = new SpannableString(sb.toString());
						if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
							int textColor = Color.parseColor("#ED7F45");
							// The color span starts after the prefix, so only the digits are
							// coloured: #ED7F45 for most entities and red for entity 3.
							styledText.setSpan(new ForegroundColorSpan(textColor), newStr.length(),
									sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							vh.mk_account_cancel_time_tv.setText(styledText);
						}else{
							styledText.setSpan(new ForegroundColorSpan(Color.RED), newStr.length(),
									sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							vh.mk_account_cancel_time_tv.setText(styledText);
						}
					}

					@Override
					public void onFinish() {// 计时完毕时触发
						// When the countdown ends, the game is told to exit through the init
						// listener, if one is set.
						if (MKOverseasSDK.getInstance().getOnInitListener() != null) {
							// 调用游服退出app通知接口
							MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
						}
					}
				};
				countDownTimer.start();
			}else {
				vh.mk_account_cancel_time_tv.setVisibility(View.GONE);
				cancelTimer();
			}
		}
			// Image, label and click listener are set on every bind, so a reused view acts on its
			// current position.
			vh.imageView.setBackgroundResource(imgs[position]);
			vh.textView.setText(strList[position]);
			vh.relativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if("bind".equals(gameCommList.get(position))){
						MKOverseasSDK.getInstance().goBindAccountActivity();
					}else if("switch".equals(gameCommList.get(position))){
						// A stored type of 0 sends switch to the tourist tip screen first.
						if(loginType == 0){
							MKOverseasSDK.getInstance().goSwitchAccountTouristTipActivity();
						}else{
							MKOverseasSDK.getInstance().goSwitchAccountActivity();
						}
					}else if("community".equals(gameCommList.get(position))){
						MKOverseasSDK.getInstance().goUserCenterGameActivity();
					}else if("survey".equals(gameCommList.get(position))){
						MKOverseasSDK.getInstance().getUserSurvey((Activity)mContext);
					}else if("faq".equals(gameCommList.get(position))){
						MKOverseasSDK.getInstance().showAllFAQSections();
					}else if("kefu".equals(gameCommList.get(position))){// 联系客服
						MKOverseasSDK.getInstance().showConversation();
					}else if("cancel".equals(gameCommList.get(position))){// 注销账号
						if(isAccountCancel){
							MKOverseasSDK.getInstance().goAccountCancelTipActivity();
						}else{
							// While no cancellation is pending, the click is reported with the
							// sdkid to the TA listener, if one is set, and then the cancel screen
							// opens; after a JSONException the event is still sent, without the
							// id.
							if(MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null){
								JSONObject jsonAccountInfo = new JSONObject();
								try {
									jsonAccountInfo.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
								} catch (JSONException e) {
									e.printStackTrace();
								}
								MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_click", jsonAccountInfo);
							}
							MKOverseasSDK.getInstance().goAccountCancelPriActivity();
						}
					}else if("privacy".equals(gameCommList.get(position))){
						MKOverseasSDK.getInstance().goUserCenterPrivacyActivity();
					}
				}
			});
		return convertView;
	}
	class ViewHolder {
		ImageView imageView;
		TextView textView;
		TextView mk_account_cancel_time_tv;
		ImageView spotView;
		RelativeLayout relativeLayout;
	}
}
