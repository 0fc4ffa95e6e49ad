/*
 * Shows a dismissible email tip whose content depends on the integer tip_type extra. Type 0 shows
 * a get-code error message with the copy icon hidden. Type 1 shows the stored email account and a
 * copy icon that puts the stored display name on the clipboard. Views are found and listeners
 * attached before the tip type is applied, so both branches can use the view fields.
 */
package com.mk.overseas.sdk.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

public class MKEmailTipActivity extends MKBaseActivity {
    private Context mContext;
    private LinearLayout mk_close_ll;
    private ImageView mk_close_img;
    private ImageView mk_email_account_tip_img;
    private TextView mk_email_context_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this,"mk_email_tip_activity"));
        mContext=this;

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing tip_type takes the
        // error-message branch. Values other than 0 and 1 leave the layout's own text and icon
        // visibility.
        int tip_type = bundle.getInt("tip_type");
        findViews();
        setListeners();
        if(tip_type==0){
            mk_email_account_tip_img.setVisibility(View.GONE);
            mk_email_context_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(this ,"mk_email_get_code_error_tip_tv")));
        }else if(tip_type==1){
            mk_email_account_tip_img.setVisibility(View.VISIBLE);
            // Reads email_account from shared preferences with an empty default, so when nothing
            // is stored only the label text appears.
            String email_account = (String) MKSharedPreferencesUtil.getParam(MKEmailTipActivity.this, "email_account", "");
            mk_email_context_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(this ,"mk_email_account_tv"))+email_account);
        }
    }

    private void findViews() {
        mk_close_ll = (LinearLayout) findViewById(MKResourceUtil.getId(this,"mk_close_ll"));
        mk_close_img = (ImageView) findViewById(MKResourceUtil.getId(this,"mk_close_img"));
        mk_email_account_tip_img = (ImageView) findViewById(MKResourceUtil.getId(this,"mk_email_account_tip_img"));
        mk_email_context_tv = (TextView) findViewById(MKResourceUtil.getId(this,"mk_email_context_tv"));
    }

    private void setListeners() {
        mk_close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mk_email_account_tip_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the stored displayName, not the email_account shown in the
                // text view, and it defaults to empty; the clip label is "simple text".
                ClipData clipData = ClipData.newPlainText("simple text", (String) MKSharedPreferencesUtil.getParam(mContext,"displayName",""));
                cm.setPrimaryClip(clipData);
                MKOverseasSDK.getInstance().mkToast(mContext,getResources().getString(MKResourceUtil.getString(mContext,"mk_user_center_copy_account"))).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // API level O keeps the current orientation; elsewhere orientation 0 requests sensor
        // portrait and other values sensor landscape, before super.onResume.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if(MKOverseasSDK.getInstance().getScreenOrientation() == 0){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            }
        }
        super.onResume();
    }
}
