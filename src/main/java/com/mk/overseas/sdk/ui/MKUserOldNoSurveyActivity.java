/*
 * Shows a fixed message screen. onCreate inflates the layout by name and attaches one listener to
 * both back views; the listener finishes the activity. onResume applies the SDK's orientation
 * setting before calling the base class.
 */
package com.mk.overseas.sdk.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

/**
 * Tells the player the role has no completed survey (or the list could not be read); closing it
 * is its only action.
 */
public class MKUserOldNoSurveyActivity extends MKBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_user_old_no_survey_activity"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // The back row and its image share one listener, so a tap on either one ends the screen.
        findViewById(MKResourceUtil.getId(this, "mk_back_ll")).setOnClickListener(close);
        findViewById(MKResourceUtil.getId(this, "mk_back_img")).setOnClickListener(close);
    }

    @Override
    protected void onResume() {
        // On API 26 (O) no orientation is requested. Otherwise 0 means sensor portrait and
        // anything else means sensor landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
