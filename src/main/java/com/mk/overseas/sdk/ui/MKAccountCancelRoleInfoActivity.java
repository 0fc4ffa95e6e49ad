/*
 * Shows the current account's roles during account cancellation and lets the user go on to the
 * next step only after ticking an agreement box. onCreate picks the layout from the SDK's
 * orientation setting, clears the SDK-wide no-data flag, binds the views and listeners, and posts
 * a role-info request with the stored uuid and token. A successful response is turned into two
 * parallel arrays of display names and creation times, which setRoleInfoListAdapter hands to the
 * list adapter. An empty role list sets the no-data flag instead, and any error toasts and closes
 * the screen. The confirm button closes the screen, reports an event and asks the SDK to open the
 * next confirmation screen.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKRoleInfoListAdapter;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKGetRoleInfoMethod;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MKAccountCancelRoleInfoActivity extends MKBaseActivity {
    private ImageView mk_close_img,mk_cancel_checkbox_img;
    private Button btn_cancel,btn_confirm;
    private Context mContext;
    /**
     * Holds the checkbox state. Each tap on the checkbox flips it and sets the confirm button's
     * enabled state to match.
     */
    private Boolean isAgree = false;
    private ListView listView;
    /**
     * Parallel arrays filled by getRoleInfo: index i holds the i-th role's bracketed display name
     * and its formatted creation time. Both stay null until a non-empty role list arrives.
     */
    private String[] roelInfoList,timeList;
    private TextView mk_cancel_account_no_data_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation setting 0 selects the portrait layout and any other value the landscape one;
        // onResume applies the matching orientation request.
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_role_activity"));
        } else {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_role_activity_landscape"));
        }
        mContext = this;
        // The no-data flag is shared SDK state read by setRoleInfoListAdapter, so it is reset
        // here. Otherwise a true value left from an earlier opening would hide the list.
        MKOverseasSDK.getInstance().setRoleNodata(false);
        findViews();
        setListeners();
        // The request must come after findViews, because its callbacks write into the list view
        // and the no-data text view.
        getRoleInfo();
    }

    private void findViews() {
        mk_close_img = findViewById(MKResourceUtil.getId(mContext,"mk_close_img"));
        mk_cancel_checkbox_img = findViewById(MKResourceUtil.getId(mContext,"mk_cancel_checkbox_img"));
        btn_cancel = findViewById(MKResourceUtil.getId(mContext,"btn_cancel"));
        btn_confirm = findViewById(MKResourceUtil.getId(mContext,"btn_confirm"));
        mk_cancel_account_no_data_tv = findViewById(MKResourceUtil.getId(mContext,"mk_cancel_account_no_data_tv"));
        listView = findViewById(MKResourceUtil.getId(mContext,"mk_cancel_account_list"));

        // Starts confirm on the grey shape. Entity "3" uses the base drawable names and every
        // other value the _neorigin variants, the same split the checkbox listener repeats.
        if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
        } else {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
        }

    }

    private void setListeners() {
        mk_cancel_checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking enables confirm, removes its elevation and plain background color, then
                // applies the active shape and the checked icon for the company entity.
                if (!isAgree) {
                    isAgree = true;
                    btn_confirm.setEnabled(true);
                    btn_confirm.setElevation(0);
                    btn_confirm.setBackgroundColor(Color.TRANSPARENT);
                    if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                        mk_cancel_checkbox_img.setImageResource(MKResourceUtil.getDrawable("mk_cancel_checkbox_click_neorigin"));
                    } else {
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                        mk_cancel_checkbox_img.setImageResource(MKResourceUtil.getDrawable("mk_cancel_checkbox_click"));
                    }
                } else {
                    // Unticking disables confirm and restores the grey shape. The unchecked icon
                    // uses one drawable for all entities.
                    isAgree = false;
                    btn_confirm.setEnabled(false);
                    if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    } else {
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                    mk_cancel_checkbox_img.setImageResource(MKResourceUtil.getDrawable("mk_cancel_checkbox_unclick"));
                }
            }
        });
        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MKAccountCancelRoleInfoActivity.this.finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MKAccountCancelRoleInfoActivity.this.finish();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close, so the event report and the next
                // screen below still run.
                MKAccountCancelRoleInfoActivity.this.finish();
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reports the confirm event with the SDK id. If the put throws, the event is
                    // still sent with an empty object.
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_roleitem_confirm", jsonObject);
                }
                MKOverseasSDK.getInstance().goAccountCancelAgainTipActivity();
            }
        });
    }

    /**
     * Chooses between the no-data text and the list from the shared flag. The list branch needs
     * roelInfoList and timeList already filled for the adapter.
     */
    private void setRoleInfoListAdapter() {
        if(MKOverseasSDK.getInstance().getRoleNodata()){
            mk_cancel_account_no_data_tv.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            mk_cancel_account_no_data_tv.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            MKRoleInfoListAdapter adapter = new MKRoleInfoListAdapter(MKAccountCancelRoleInfoActivity.this,roelInfoList,timeList);
            listView.setAdapter(adapter);
        }
    }

    private void getRoleInfo(){
        MKGetRoleInfoMethod method = new MKGetRoleInfoMethod();
        // Credentials come from shared preferences and fall back to empty strings when nothing is
        // stored.
        method.uuid = (String)MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String)MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getRoleInfo:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int errorCode = jsonObject.optInt("error");
                    if(errorCode == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if(dataObject != null) {
                            // getJSONArray throws when role_info is missing or not an array, which
                            // sends control to the catch below to toast and close.
                            JSONArray roleInfoArray = dataObject.getJSONArray("role_info");
                            if(roleInfoArray != null && roleInfoArray.length() != 0) {
                                roelInfoList = new String[roleInfoArray.length()];
                                timeList = new String[roleInfoArray.length()];
                                for(int i = 0; i < roleInfoArray.length(); i++){
                                    JSONObject roleInfoObject = roleInfoArray.getJSONObject(i);
                                    int len = 0;
                                    int zh_cn = 0;
                                    int en = 0;
                                    // Names wider than 16 units are cut: ASCII characters count
                                    // one unit and all others two. The loop stops at the end of
                                    // the name or once len exceeds 16, so en plus zh_cn equals the
                                    // characters consumed, including the one that crossed the
                                    // limit.
                                    int showMaxNumber = 16;
                                    String str = roleInfoObject.getString("role_name");
                                    // Count display width: non-ASCII characters count as two
                                    for (int j = 0; len <= showMaxNumber && str.length() > j;) {
                                        if ((int)str.charAt(j) < 0x80) {
                                            len++;
                                            if (zh_cn * 2 + en <= showMaxNumber) {
                                                en++;
                                            }
                                        } else {
                                            len += 2;
                                            if (zh_cn * 2 + en <= showMaxNumber) {
                                                zh_cn++;
                                            }
                                        }
                                        j++;
                                    }

                                    // Example: 20 ASCII characters stop after 17 with len 17,
                                    // keeping 17 characters plus the ellipsis. Ten two-unit
                                    // characters stop after 9 with len 18 and keep 9. A name of
                                    // exactly 16 ASCII characters ends with len 16 and is shown
                                    // whole.
                                    if(len > showMaxNumber) {
                                        roelInfoList[i] = "\u3010"+roleInfoObject.getString("role_name").substring(0, zh_cn + en) + "..."+"\u3011";
                                    } else {
                                        roelInfoList[i] = "\u3010"+roleInfoObject.getString("role_name")+"\u3011";
                                    }
                                    // create_timestamp is read in seconds; getTime scales it to
                                    // milliseconds.
                                    timeList[i] = getTime(roleInfoObject.getLong("create_timestamp"));
                                }
                                setRoleInfoListAdapter();
                            } else {
                                MKLogger.i(TAG, "getRoleInfo:" + content);
                                MKOverseasSDK.getInstance().setRoleNodata(true);
                                setRoleInfoListAdapter();
                            }

                        } else {
                            // A success code without a data object is handled like a network
                            // error: toast, then close.
                            MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
                            MKAccountCancelRoleInfoActivity.this.finish();
                        }
                    } else {
                        // A non-zero error code closes the screen and shows the network error
                        // toast.
                        MKAccountCancelRoleInfoActivity.this.finish();
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
                    }
                }catch (JSONException e) {
                    MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
                    MKAccountCancelRoleInfoActivity.this.finish();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A transport failure also toasts and closes, so a failed request never leaves the
                // screen open with an empty list.
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
                MKAccountCancelRoleInfoActivity.this.finish();
            }
        });
    }

    /**
     * Multiplies seconds by 1000 (1500 becomes 1500000 ms) and formats year-month-day
     * hours:minutes:seconds in the default time zone. The CHINA locale fixes the formatting
     * conventions regardless of device language.
     */
    public String getTime(Long create_timestamp) {
        Log.e(TAG, "getTime: " + create_timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date(create_timestamp * 1000L));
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
}
