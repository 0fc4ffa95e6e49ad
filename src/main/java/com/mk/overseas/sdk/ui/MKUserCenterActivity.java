/*
 * Shows the signed-in account's user center screen. It picks one of two layouts by the SDK's
 * company entity, shows or hides each menu row from SDK switches, and labels the account with a
 * prefix and avatar chosen by the stored login type. onCreate runs findViews, which also registers
 * a refresh listener with the SDK, then setListeners, then getAccountCancelTime, whose server
 * reply may start a cancellation countdown and reveal the virtual coin row. The countdown timer is
 * shared by the refresh listener, the request callback and onDestroy, and when it runs out the
 * SDK's init listener is asked to exit the app.
 */
package com.mk.overseas.sdk.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAccountInfoMethod;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MKUserCenterActivity extends MKBaseActivity {
    private Context mContext;
    private RelativeLayout mk_user_center_virtual_rl,mk_user_center_bind_rl,mk_user_center_switch_rl;
    private RelativeLayout mk_user_center_privacy_rl,mk_user_center_game_rl,mk_user_surevy_rl;
    private RelativeLayout mk_user_center_cancel,mk_user_center_aihelp_faq,mk_user_center_aihelp_kf,mk_user_account_copy_rl;
    private LinearLayout mk_back_ll;
    private ImageView mk_headimg_img;
    private TextView mk_headimg_tx,mk_user_account_tx;
    private TextView mk_account_cancel_time_tv,mk_account_virtual_coin_num_tv;
    private ImageView user_center_virtual_coin_img,user_center_img,mk_back_img,user_center_img_1;
    private TextView user_center_virtual_tv;
    /**
     * Set true when the server reply or the refresh listener reports a pending cancellation, and
     * false when it is withdrawn. The cancel row's click uses it to choose between the tip screen
     * and starting the cancellation flow.
     */
    private Boolean isAccountCancel = false;
    /**
     * Holds the countdown started by countdownTime. It stays null until a countdown starts and is
     * cancelled when cancellation is withdrawn and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from the "third_login_type" preference with default 0. It is read again in the refresh
     * listener and at switch-click time, so it follows account changes.
     */
    private int loginType;
    /**
     * These four coin values are filled only when the server reports virtual_coin_open as 1. Until
     * then they keep their defaults, 0 and null.
     */
    private int virtual_coin_num;
    private String virtual_coin_name;
    private String virtual_coin_icon;
    private String virtual_coin_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The company entity "3" selects the first layout, and any other value selects the second.
        // The same test later picks the spot drawables and the countdown colour.
        if ("3".equals(MKOverseasSDK.getInstance().getCompany_entity())){
            setContentView(MKResourceUtil.getLayout(this,"mk_user_center_matejoy_activity"));
        }else {
            setContentView(MKResourceUtil.getLayout(this,"mk_user_center_neorigin_activity"));
        }
        // mContext must be set before findViews, because every resource lookup there passes it.
        mContext = this;
        findViews();
        setListeners();
        MKOverseasSDK.getInstance().setLoginInvaildIn(false);
        // The request is sent after the views are found, since its callback writes into them.
        getAccountCancelTime();
    }

    /**
     * Resolves view ids by name through MKResourceUtil and applies the spot drawables. Each
     * optional row is hidden together with its divider line when its SDK switch is off, so
     * separators are not left stranded. It then sets the account prefix and name and registers the
     * refresh listener.
     */
    private void findViews(){
        mk_back_ll =findViewById(MKResourceUtil.getId(mContext,"mk_back_ll"));
        mk_back_img =findViewById(MKResourceUtil.getId(mContext,"mk_back_img"));
        user_center_img =findViewById(MKResourceUtil.getId(mContext,"user_center_img"));
        user_center_img_1 =findViewById(MKResourceUtil.getId(mContext,"user_center_img_1"));
        mk_user_account_copy_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_account_copy_rl"));
        mk_headimg_tx =findViewById(MKResourceUtil.getId(mContext,"mk_headimg_tx"));
        mk_user_account_tx =findViewById(MKResourceUtil.getId(mContext,"mk_user_account_tx"));
        mk_account_cancel_time_tv =findViewById(MKResourceUtil.getId(mContext,"mk_account_cancel_time_tv"));
        mk_headimg_img = findViewById(MKResourceUtil.getId(mContext,"mk_headimg_img"));
        mk_user_center_bind_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_bind_rl"));
        mk_user_center_switch_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_switch_rl"));
        mk_user_center_privacy_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_privacy_rl"));
        mk_user_center_game_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_game_rl"));
        mk_user_surevy_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_surevy_rl"));
        mk_user_center_cancel =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_cancel"));
        mk_user_surevy_rl =findViewById(MKResourceUtil.getId(mContext,"mk_user_surevy_rl"));
        mk_user_center_cancel =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_cancel"));
        mk_user_center_aihelp_faq =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_aihelp_faq"));
        mk_user_center_aihelp_kf =findViewById(MKResourceUtil.getId(mContext,"mk_user_center_aihelp_kf"));
        mk_user_center_virtual_rl = findViewById(MKResourceUtil.getId(mContext,"mk_user_center_virtual_rl"));
        user_center_virtual_coin_img = findViewById(MKResourceUtil.getId(mContext,"user_center_virtual_coin_img"));
        user_center_virtual_tv = findViewById(MKResourceUtil.getId(mContext,"user_center_virtual_tv"));
        mk_account_virtual_coin_num_tv = findViewById(MKResourceUtil.getId(mContext,"mk_account_virtual_coin_num_tv"));
        // The stored value is cast to Integer. The default 0 gives the "MVFN:" prefix with the
        // spot shown.
        loginType = (Integer) MKSharedPreferencesUtil.getParam(mContext, "third_login_type", 0);
        // For entities other than "3" the spot is set as the image, and for "3" it is set as the
        // background. Either way it is hidden later for login types 1, 2 and 8.
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            user_center_img.setImageResource(MKResourceUtil.getDrawable("mk_orange_spot_shape"));
            user_center_img_1.setImageResource(MKResourceUtil.getDrawable("mk_orange_spot_shape"));
        }else {
            user_center_img.setBackgroundResource(MKResourceUtil.getDrawable("mk_red_spot_shape"));
            user_center_img_1.setBackgroundResource(MKResourceUtil.getDrawable("mk_red_spot_shape"));
        }
        // The game row and its divider are hidden when the SDK's game list is empty.
        if (MKOverseasSDK.getInstance().getGameCommList().size()==0){
            mk_user_center_game_rl.setVisibility(View.GONE);
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line5")).setVisibility(View.GONE);
        }

        // Either condition alone hides the survey row: the survey switch at 0, or isEnterGame at
        // 1.
        if (MKOverseasSDK.getInstance().getUserSurveyOpen()== 0 || MKOverseasSDK.getInstance().getIsEnterGame()==1){
            mk_user_surevy_rl.setVisibility(View.GONE);
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line4")).setVisibility(View.GONE);
        }

        if (!MKOverseasSDK.getInstance().getUserCenterPrivacyOpen()){
            mk_user_center_privacy_rl.setVisibility(View.GONE);
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line6")).setVisibility(View.GONE);
        }

        if (!MKOverseasSDK.getInstance().getFAQOpen()){
            mk_user_center_aihelp_faq.setVisibility(View.GONE);
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line2")).setVisibility(View.GONE);
        }
        if (!MKOverseasSDK.getInstance().getKFOpen()){
            mk_user_center_aihelp_kf.setVisibility(View.GONE);
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line3")).setVisibility(View.GONE);
        }
        // Bind/switch entries are only shown when the switch UI is enabled
        if (MKOverseasSDK.getInstance().getSwitchUIOpen() != 1){
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line")).setVisibility(View.GONE);
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line1")).setVisibility(View.GONE);
            mk_user_center_bind_rl .setVisibility(View.GONE);
            mk_user_center_switch_rl .setVisibility(View.GONE);
        }
        // Pay type 19 hides the cancellation row and the line2 divider.
        if(MKOverseasSDK.getInstance().getPayType() == 19){
            findViewById(MKResourceUtil.getId(mContext,"mk_user_center_line2")).setVisibility(View.GONE);
            mk_user_center_cancel.setVisibility(View.GONE);
        }

        // The prefix and avatar come from the login type. For example, type 6 gives "Email:" with
        // the email avatar and leaves the spot as the layout set it. An unlisted type such as 3
        // falls to "MVFN:" without touching the avatar or the spot.
        String prefixStr;
        if (loginType==1){
            user_center_img.setVisibility(View.GONE);
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_google"));
            prefixStr = "GOGL:";
        }else if (loginType==2){
            user_center_img.setVisibility(View.GONE);
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_facebook"));
            prefixStr = "FCBK:";
        }else if (loginType==8){
            user_center_img.setVisibility(View.GONE);
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_qoo"));
            prefixStr = "QooApp:";
        }else  if (loginType==0){
            user_center_img.setVisibility(View.VISIBLE);
            prefixStr = "MVFN:";
        }else if (loginType==6){
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_email"));
            prefixStr = "Email:";
        }else {
            prefixStr = "MVFN:";
        }
        mk_headimg_tx.setText(prefixStr);
        // The display name comes from preferences and is an empty string when none is stored.
        mk_user_account_tx.setText((String) MKSharedPreferencesUtil.getParam(mContext, "displayName", ""));


        // Other screens reach this activity through this listener kept in the SDK singleton. Each
        // of the states 0, 1 and 2 runs one branch, and any other value does nothing.
        MKOverseasSDK.getInstance().setOnRefreshUserCenterUIListener(new OnRefreshUserCenterUIListener() {
            @Override
            public void refreshUI(int state) {
                if (0 == state){// account changed: reload the login type and display name
                    loginType = (Integer) MKSharedPreferencesUtil.getParam(mContext, "third_login_type", 0);
                    mk_user_account_tx.setText((String) MKSharedPreferencesUtil.getParam(mContext, "displayName", ""));
                    // The spot is hidden for every reloaded account. Login types other than 1, 2,
                    // 6 and 8 leave the prefix and avatar as they were.
                    user_center_img.setVisibility(View.GONE);
                    if (loginType == 1){
                        mk_headimg_tx.setText("GOGL:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_google"));
                    }else if (loginType == 2){ //facebook
                        mk_headimg_tx.setText("FCBK:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_facebook"));
                    }else if (loginType == 6){
                        mk_headimg_tx.setText("Email:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_email"));
                    }else if (loginType == 8){
                        mk_headimg_tx.setText("QooApp:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_qoo"));
                    }
                }else if (1 == state){// account cancellation started
                    isAccountCancel = true;
                    // The stored time is taken as seconds, because countdownTime multiplies by
                    // 1000. The int is widened to long through its string form, so 7200 starts a
                    // two-hour countdown.
                    int timeLong = (Integer)MKSharedPreferencesUtil.getParam(mContext,"account_cancel_time",0);
                    mk_account_cancel_time_tv.setVisibility(View.VISIBLE);
                    String  time = String.valueOf(timeLong);
                    countdownTime(Long.valueOf(time));
                }else if (2 == state){// account cancellation withdrawn
                    isAccountCancel = false;
                    mk_account_cancel_time_tv.setVisibility(View.GONE);
                    // The timer is null when no countdown has started yet.
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                }
            }
        });
    }


    /**
     * Both back controls close the screen. Every row except back and copy first checks
     * isFastDoubleClick, so rapid repeated taps do not open a screen twice.
     */
    private void setListeners(){
        mk_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mk_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mk_user_account_copy_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the display name stored in preferences under the clip label "simple
                // text", then shows a localized confirmation toast.
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String displayName = (String) MKSharedPreferencesUtil.getParam(mContext, "displayName", "");
                ClipData data = ClipData.newPlainText("simple text", displayName);
                manager.setPrimaryClip(data);
                String text = getResources().getString(MKResourceUtil.getString(mContext, "mk_user_center_copy_account"));
                MKOverseasSDK.getInstance().mkToast(mContext, text).show();
            }
        });

        mk_user_center_bind_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().goBindAccountActivity();
            }
        });

        mk_user_center_switch_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The login type is read again at click time because the stored account may have
                // changed since the screen opened. Type 0 goes to the tourist tip screen and every
                // other type goes to the switch screen.
                loginType = (Integer) MKSharedPreferencesUtil.getParam(mContext, "third_login_type", 0);
                if (loginType==0){
                    MKOverseasSDK.getInstance().goSwitchAccountTouristTipActivity();
                }else {
                    MKOverseasSDK.getInstance().goSwitchAccountActivity();
                }
            }
        });

        mk_user_center_privacy_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().goUserCenterPrivacyActivity();
            }
        });

        mk_user_center_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // With a pending cancellation the tip screen opens. Otherwise an "mj_cancel_click"
                // event carrying the sdkid is sent to the TA listener when one is registered, and
                // then the cancellation flow starts.
                if (isAccountCancel){
                    MKOverseasSDK.getInstance().goAccountCancelTipActivity();
                }else {
                    if(MKOverseasSDK.getInstance().getOnSubmitTADataListener()!=null){
                        JSONObject paramsJson = new JSONObject();
                        try {
                            paramsJson.put("sdkid",MKOverseasSDK.getInstance().getSdkID());
                        } catch (JSONException e) {
                            // If put fails, the event is still sent, with empty params.
                            e.printStackTrace();
                        }
                        MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_click", paramsJson);
                    }
                    MKOverseasSDK.getInstance().goAccountCancelPriActivity();
                }
            }
        });

        mk_user_center_aihelp_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().showAllFAQSections();
            }
        });

        mk_user_center_aihelp_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().showConversation();
            }
        });

        mk_user_center_game_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().goUserCenterGameActivity();
            }
        });

        mk_user_surevy_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().getUserSurvey(MKUserCenterActivity.this);
            }
        });

        // Passes the coin values cached by getAccountCancelTime. Before the reply arrives these
        // are 0 and null.
        mk_user_center_virtual_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().goUserVirtualCoinListActivity(
                        virtual_coin_num,
                        virtual_coin_name,
                        virtual_coin_icon,
                        virtual_coin_desc
                );
            }
        });

    }

    /**
     * Loads the account info: pending cancellation time and virtual coin data.
     */
    private void getAccountCancelTime(){
        // The request is identified by the stored uuid and token, each an empty string when
        // absent.
        MKAccountInfoMethod accountInfoMethod = new MKAccountInfoMethod();
        accountInfoMethod.uuid = (String) MKSharedPreferencesUtil.getParam(mContext,"uuid","");
        accountInfoMethod.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");

        // MKLoadingHandler is built with this activity, and both callbacks call super before their
        // own work.
        accountInfoMethod.post(new MKLoadingHandler(MKUserCenterActivity.this) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "getAccountCancelTime:" + response);
                try {
                    JSONObject rootJSON = new JSONObject(response);
                    // optInt returns 0 when "error" is missing, so a reply without it is treated
                    // as success.
                    int error = rootJSON.optInt("error");
                    if (0 == error) {
                        JSONObject dataJSON = rootJSON.optJSONObject("data");
                        if (null != dataJSON) {
                            // getInt throws when "status" is missing. The catch below then also
                            // skips the coin section.
                            int account_cancel_open = dataJSON.getInt("status");
                            if (account_cancel_open == 1) {
                                Long cancel_time = dataJSON.getLong("time");
                                // A status of 1 with time 0 fires the exit callback and returns
                                // before any coin data is read.
                                if (cancel_time==0){
                                    if (MKOverseasSDK.getInstance().getOnInitListener() != null) {
                                        MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
                                    }
                                    return;
                                }
                                isAccountCancel = true;
                                mk_account_cancel_time_tv.setVisibility(View.VISIBLE);
                                // The time is in seconds. For example, 90061 starts a countdown
                                // that first shows 25:01:01.
                                countdownTime(cancel_time);
                            }
                            int virtual_coin_open = dataJSON.getInt("virtual_coin_open");
                            if (virtual_coin_open==1){
                                virtual_coin_num = dataJSON.getInt("virtual_coin_num");
                                virtual_coin_name = dataJSON.getString("virtual_coin_name");
                                virtual_coin_icon = dataJSON.getString("virtual_coin_icon");
                                virtual_coin_desc = dataJSON.getString("virtual_coin_desc");
                                // Glide refuses to start a load for a destroyed activity, so the
                                // icon load is skipped once the screen is gone. The text views are
                                // still set.
                                if (!isDestroyed()) {
                                    Glide.with(mContext).load(virtual_coin_icon).into(user_center_virtual_coin_img);
                                }
                                mk_user_center_virtual_rl.setVisibility(View.VISIBLE);
                                user_center_virtual_tv.setText(virtual_coin_name);
                                // The coin count is turned into text by concatenating it with an
                                // empty string.
                                mk_account_virtual_coin_num_tv.setText(virtual_coin_num+"");
                            }
                        }
                    }

                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // On failure the only action is a network error toast. The cancellation text and
                // coin row stay as they were.
                String text = mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"));
                MKOverseasSDK.getInstance().mkToast(mContext, text).show();
            }
        });
    }

    /**
     * Converts seconds to milliseconds and ticks once a second. Each tick writes the localized
     * label followed by the remaining time as HH:MM:SS. Hours are not capped, so 100 or more hours
     * print with three digits.
     */
    private void countdownTime(long cancelTime){
        countDownTimer = new CountDownTimer(cancelTime*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 3725400 ms gives 3725 s, so hour 1, minute 2 and second 5, which
                // the padding below turns into 01:02:05.
                long sec = millisUntilFinished / 1000;
                int hour = (int) (sec / 3600);
                int minute= (int) ((sec % 3600) / 60);
                int second = (int) (sec % 60);
                StringBuffer sb2 = new StringBuffer();

                String str=mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_time_tv"));
                sb2.append(str);
                sb2.append((hour < 10) ? "0" + hour : "" + hour);
                sb2.append(":");
                sb2.append((minute < 10) ? "0" + minute : "" + minute);
                sb2.append(":");
                sb2.append((second < 10) ? "0" + second : "" + second);

                SpannableString spannableString2 = new SpannableString(sb2.toString());
                // The span runs from the end of the label to the end of the text, so only the time
                // digits are coloured. It is orange for entities other than "3" and red for "3".
                if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
                    int color_orange = Color.parseColor("#ED7F45");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color_orange);
                    spannableString2.setSpan(colorSpan, str.length(), sb2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mk_account_cancel_time_tv.setText(spannableString2);
                }else{
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString2.setSpan(colorSpan, str.length(), sb2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mk_account_cancel_time_tv.setText(spannableString2);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the exit callback runs only if an init listener is
                // registered. Otherwise nothing happens.
                if (MKOverseasSDK.getInstance().getOnInitListener() != null) {
                    MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
                }
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks from writing to this screen's views and stops the exit
        // callback from firing after the screen is destroyed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        // Orientation is not forced on Android 8.0
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O) {
            // An orientation setting of 0 requests sensor portrait and any other value sensor
            // landscape. The request is made before super.onResume.
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        super.onResume();
    }


    /**
     * Hides the system bars in immersive mode when the window gains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, so these settings are reapplied after another window has
            // taken focus and returned it.
            getWindow().getDecorView().setSystemUiVisibility(3842);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

}
