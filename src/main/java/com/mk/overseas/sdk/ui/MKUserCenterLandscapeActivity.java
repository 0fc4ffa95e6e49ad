/*
 * Landscape user-center screen: it chooses one of two layouts by company entity and builds a grid
 * of feature entries from the SDK's feature switches. It also shows the account name and a
 * login-provider badge from shared preferences. An account-info request then reports the
 * cancellation state and virtual-coin details, and each outcome ends by pushing the cancellation
 * state into the grid adapter through setListAdapter. The one exit path sends the app-exit
 * callback instead. A listener registered on the SDK singleton lets other screens later refresh
 * the login badge or the cancellation state. findViews must run before the request and the
 * listener, because both use the adapter it creates.
 */
package com.mk.overseas.sdk.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKUserCenterLandscapeAdapter;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAccountInfoMethod;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MKUserCenterLandscapeActivity extends MKBaseActivity {

    private Context mContext;

    // --------------------------------通用View---------------------------------------
    private LinearLayout mk_back_ll;
    private ImageView mk_back_img;
    private RelativeLayout mk_user_account_copy_rl;
    private TextView mk_headimg_tx, mk_user_account_tx;
    private ImageView mk_headimg_img;
    private RelativeLayout mk_user_center_virtual_rl;
    private ImageView user_center_virtual_coin_img;
    private TextView user_center_virtual_tv, mk_account_virtual_coin_num_tv;
    private GridView mk_gridview;
    private MKUserCenterLandscapeAdapter mkAdapter;

    /**
     * Login provider code read from shared preferences: 1, 2, 6 and 8 select a provider label and
     * badge, and any other value shows the default label.
     */
    private int loginType;

    //注销信息
    private Boolean isAccountCancel = false;
    /**
     * Stays null until the server response or a type 1 refresh sets it, and is handed to the
     * adapter as it stands.
     */
    private Long cancelTime;

    // 虚拟代币信息
    private int virtual_coin_num;
    /**
     * Remain 0 or null unless the account-info response has virtual_coin_open equal to 1. They are
     * passed unchanged to the coin list screen when the coin row is tapped.
     */
    private String virtual_coin_name, virtual_coin_icon, virtual_coin_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entity "3" selects one layout and every other value selects the other one. Both layouts
        // must define the same view ids, because findViews looks them up by name.
        if ("3".equals(MKOverseasSDK.getInstance().getCompany_entity())){
            setContentView(MKResourceUtil.getLayout(this, "mk_user_center_matejoy_activity_landscape"));
        }else {
            setContentView(MKResourceUtil.getLayout(this, "mk_user_center_neorigin_activity_landscape"));
        }
        mContext = this;

        // Views are bound before their listeners are set, and the adapter exists before the
        // account request whose callbacks refresh it.
        findViews();
        setListeners();
        MKOverseasSDK.getInstance().setLoginInvaildIn(false);
        getAccountCancelTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mkAdapter is created in findViews during onCreate, so its timer is stopped here when the
        // screen is torn down.
        mkAdapter.cancelTimer();
    }


    private void findViews() {
        // 通用
        mk_back_ll = this.findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
        mk_back_img = findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));

        mk_user_account_copy_rl = this.findViewById(MKResourceUtil.getId(mContext, "mk_user_account_copy_rl"));
        mk_headimg_tx = findViewById(MKResourceUtil.getId(mContext, "mk_headimg_tx"));
        mk_user_account_tx = this.findViewById(MKResourceUtil.getId(mContext, "mk_user_account_tx"));
        mk_headimg_img = findViewById(MKResourceUtil.getId(mContext, "mk_headimg_img"));

        mk_user_center_virtual_rl = this.findViewById(MKResourceUtil.getId(mContext, "mk_user_center_virtual_rl"));
        user_center_virtual_coin_img = this.findViewById(MKResourceUtil.getId(mContext, "user_center_virtual_coin_img"));
        user_center_virtual_tv = this.findViewById(MKResourceUtil.getId(mContext, "user_center_virtual_tv"));
        mk_account_virtual_coin_num_tv = this.findViewById(MKResourceUtil.getId(mContext, "mk_account_virtual_coin_num_tv"));

        mk_gridview = findViewById(MKResourceUtil.getId(mContext, "mk_gridview"));

        // The community entry is offered only when the SDK holds at least one game.
        int gameCount = MKOverseasSDK.getInstance().getGameCommList().size();

        // 横屏
        Map<String, String> iconMap = new HashMap<>();
        Map<String, String> textMap = new HashMap<>();
        ArrayList<String> type = new ArrayList<>();

        //判断UI开关并添加Type
        if (MKOverseasSDK.getInstance().getSwitchUIOpen() == 1) {
            iconMap.put("bind", "mk_user_center_bind");
            iconMap.put("switch", "mk_user_center_switch");
        }

        // Pay type 19 hides the account-cancel entry.
        if (MKOverseasSDK.getInstance().getPayType() != 19) {
            iconMap.put("cancel", "mk_user_center_cancel");
        }
        if (MKOverseasSDK.getInstance().getFAQOpen()) {
            iconMap.put("faq", "mk_user_center_faq");
        }
        if (MKOverseasSDK.getInstance().getKFOpen()) {
            iconMap.put("kefu", "mk_user_center_kefu");
        }
        if (gameCount != 0){
            iconMap.put("community", "mk_user_center_game");
        }
        // The survey entry needs the survey switch set to 1 and getIsEnterGame returning 0.
        if (MKOverseasSDK.getInstance().getUserSurveyOpen() == 1 && MKOverseasSDK.getInstance().getIsEnterGame() == 0) {
            iconMap.put("survey", "mk_user_center_survey");
        }
        if (MKOverseasSDK.getInstance().getUserCenterPrivacyOpen()) {
            iconMap.put("privacy", "mk_user_center_privacy");
        }

        if (MKOverseasSDK.getInstance().getSwitchUIOpen() == 1) {
            textMap.put("bind", "mk_bind_account_title");
            textMap.put("switch", "mk_user_center_switch_text");
        }

        if (MKOverseasSDK.getInstance().getPayType() != 19) {
            textMap.put("cancel", "mk_user_center_account_cancel_text");
        }
        if (MKOverseasSDK.getInstance().getFAQOpen()) {
            textMap.put("faq", "mk_user_center_faq_text");
        }
        if (MKOverseasSDK.getInstance().getKFOpen()) {
            textMap.put("kefu", "mk_user_center_kefu_text");
        }
        if (gameCount != 0){
            textMap.put("community", "mk_user_center_game_text");
        }
        if (MKOverseasSDK.getInstance().getUserSurveyOpen() == 1 && MKOverseasSDK.getInstance().getIsEnterGame() == 0) {
            textMap.put("survey", "mk_user_survey_text");
        }
        if (MKOverseasSDK.getInstance().getUserCenterPrivacyOpen()) {
            textMap.put("privacy", "mk_user_center_privacy_text");
        }

        // Grid order is bind, switch, cancel, faq, kefu, community, survey, privacy, skipping any
        // that are off. For example, with the switch UI on, pay type 19 and only FAQ enabled, the
        // list is [bind, switch, faq].
        if (MKOverseasSDK.getInstance().getSwitchUIOpen() == 1) {
            type.add("bind");
            type.add("switch");
        }
        if (MKOverseasSDK.getInstance().getPayType() != 19) {
            type.add("cancel");
        }
        if (MKOverseasSDK.getInstance().getFAQOpen()) {
            type.add("faq");
        }
        if (MKOverseasSDK.getInstance().getKFOpen()) {
            type.add("kefu");
        }
        if (gameCount != 0){
            type.add("community");
        }
        if (MKOverseasSDK.getInstance().getUserSurveyOpen() == 1 && MKOverseasSDK.getInstance().getIsEnterGame() == 0) {
            type.add("survey");
        }
        if (MKOverseasSDK.getInstance().getUserCenterPrivacyOpen()) {
            type.add("privacy");
        }

        int[] centerItemImgs = new int[type.size()];
        String[] centerItemStrings = new String[type.size()];
        MKLogger.i(TAG, "" + type.size());

        // Each type's string name and drawable name are turned into resource ids, so both arrays
        // stay index-aligned with the type list.
        for (int i = 0; i < type.size(); i++) {
            MKLogger.i(TAG, type.get(i));
            centerItemStrings[i] = getResources().getString(MKResourceUtil.getString(mContext, textMap.get(type.get(i))));
            centerItemImgs[i] = MKResourceUtil.getDrawable(iconMap.get(type.get(i)));
        }

        mkAdapter = new MKUserCenterLandscapeAdapter(mContext, centerItemImgs, centerItemStrings, type);
        mk_gridview.setAdapter(mkAdapter);


        // With the default 0, the label falls back to "MVFN:" and the badge image keeps whatever
        // the layout defines.
        loginType = (int) MKSharedPreferencesUtil.getParam(mContext, "third_login_type", 0);
        if (loginType == 1) {
            mk_headimg_tx.setText("GOGL:");
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_google"));
        } else if (loginType == 2) {
            mk_headimg_tx.setText("FCBK:");
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_facebook"));
        } else if (loginType == 6) {
            mk_headimg_tx.setText("Email:");
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_email"));
        } else if (loginType == 8) {
            mk_headimg_tx.setText("QooApp:");
            mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_qoo"));
        } else {
            mk_headimg_tx.setText("MVFN:");
        }

        mk_user_account_tx.setText((String) MKSharedPreferencesUtil.getParam(mContext, "displayName", ""));

        // Refresh codes: 0 re-reads the login type and name from preferences, 1 marks the account
        // as cancelled using the stored time, and 2 clears that mark.
        MKOverseasSDK.getInstance().setOnRefreshUserCenterUIListener(new OnRefreshUserCenterUIListener() {
            @Override
            public void refreshUI(int type) {
                if (type == 0) {
                    loginType = (int) MKSharedPreferencesUtil.getParam(mContext, "third_login_type", 0);
                    mk_user_account_tx.setText((String) MKSharedPreferencesUtil.getParam(mContext, "displayName", ""));
                    // Unlike the setup in findViews, there is no fallback branch here, so an
                    // unlisted login type leaves the previous label and badge in place.
                    if (loginType == 1) {
                        mk_headimg_tx.setText("GOGL:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_google"));
                    } else if (loginType == 2) {
                        mk_headimg_tx.setText("FCBK:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_facebook"));
                    } else if (loginType == 6) {
                        mk_headimg_tx.setText("Email:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_email"));
                    } else if (loginType == 8) {
                        mk_headimg_tx.setText("QooApp:");
                        mk_headimg_img.setImageResource(MKResourceUtil.getDrawable("mk_user_center_headimg_img_qoo"));
                    }
                    // Redraws the grid items without touching the cancellation fields.
                    mkAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    isAccountCancel = true;
                    // The stored time is read as an int (default 0) and widened through its string
                    // form, e.g. 3600 becomes "3600" and then 3600L.
                    String account_cancel_time = String.valueOf(((int) MKSharedPreferencesUtil.getParam(mContext, "account_cancel_time", 0)));
                    cancelTime = Long.valueOf(account_cancel_time);
                    setListAdapter();
                } else if (type == 2) {
                    isAccountCancel = false;
                    setListAdapter();
                }
            }
        });


    }

    // 增加适配器判断数据加载出来
    private void setListAdapter() {
        mkAdapter.cancelTime = cancelTime;
        mkAdapter.isAccountCancel = isAccountCancel;
        mkAdapter.refreshUI();
    }

    private void setListeners() {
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
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same displayName value that the account text view shows.
                ClipData mClipData = ClipData.newPlainText("simple text", (String) MKSharedPreferencesUtil.getParam(mContext, "displayName", ""));
                cm.setPrimaryClip(mClipData);
                MKOverseasSDK.getInstance().mkToast(mContext, getResources().getString(MKResourceUtil.getString(mContext, "mk_user_center_copy_account"))).show();
            }
        });

        mk_user_center_virtual_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap in quick succession, so the coin list screen is not opened
                // twice.
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                MKOverseasSDK.getInstance().goUserVirtualCoinListActivity(virtual_coin_num, virtual_coin_name, virtual_coin_icon, virtual_coin_desc);
            }
        });
    }


    // 横竖屏从后台恢复锁住 横屏/竖屏
    @Override
    protected void onResume() {
        // On API level 26 no orientation is requested. Otherwise, an SDK orientation of 0 locks
        // the screen to sensor portrait and any other value locks it to sensor landscape.
        if (Build.VERSION.SDK_INT != 26){
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Immersive, hidden-navigation flags are applied again each time the window regains
            // focus.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private void getAccountCancelTime() {
        MKAccountInfoMethod method = new MKAccountInfoMethod();
        // The request is authenticated with the uuid and token stored in shared preferences, both
        // defaulting to empty strings.
        method.uuid = (String) MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "MKAccountInfoMethod:" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Only an error code of 0 is read further; any other code just refreshes the
                    // adapter with the current state.
                    if (json.optInt("error") == 0) {

                        JSONObject dataJson = json.optJSONObject("data");
                        // A success response without a data object still refreshes the adapter,
                        // using the default state.
                        if (dataJson == null) {
                            setListAdapter();
                            return;
                        }
                        // getInt and getLong throw when a key is missing, which falls through to
                        // the JSONException handler and still refreshes the adapter.
                        int status = dataJson.getInt("status");
                        if (status == 1) {
                            isAccountCancel = true;
                            cancelTime = dataJson.getLong("time");
                            // A cancelled account whose time is 0 triggers the app-exit callback,
                            // if one is registered, and returns without refreshing the adapter or
                            // reading the coin fields.
                            if (cancelTime == 0) {
                                if (MKOverseasSDK.getInstance().getOnInitListener() != null) {
                                    MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
                                }
                                return;
                            }
                        }

                        // virtual_coin_open is a required key: a response without it throws and
                        // skips the coin row.
                        int virtual_coin_open = dataJson.getInt("virtual_coin_open");
                        if (virtual_coin_open == 1) {
                            virtual_coin_num = dataJson.getInt("virtual_coin_num");
                            virtual_coin_name = dataJson.getString("virtual_coin_name");
                            virtual_coin_icon = dataJson.getString("virtual_coin_icon");
                            virtual_coin_desc = dataJson.getString("virtual_coin_desc");

                            // The response can arrive after the screen is gone, and Glide rejects
                            // a destroyed activity as a context, so only the icon load is guarded.
                            // The text and visibility updates below still run.
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(virtual_coin_icon).into(user_center_virtual_coin_img);
                            }
                            mk_user_center_virtual_rl.setVisibility(View.VISIBLE);
                            user_center_virtual_tv.setText(virtual_coin_name);
                            mk_account_virtual_coin_num_tv.setText(virtual_coin_num+"");
                        }

                        setListAdapter();
                    } else {
                        setListAdapter();
                    }
                } catch (JSONException e) {
                    MKLogger.i(TAG, "JSONException:" + e.toString());
                    setListAdapter();
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MKLogger.i(TAG, "getAccountCancelTime:onFailure：");
                // A failed request still refreshes the adapter, so the grid is built with the
                // default cancellation state.
                setListAdapter();
            }
        });
    }


}
