/*
 * Shows the open surveys in a RecyclerView through MKUserSurveyRCVAdapter. The adapter is kept in
 * a field so onDestroy can stop the rows' timers. Both back views finish the screen. The
 * completed-surveys entry asks the SDK for the old surveys, guarded by isFastDoubleClick. onResume
 * applies the SDK's orientation setting before calling the base class.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKUserSurveyRCVAdapter;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;

/**
 * The open surveys loaded by MKOverseasSDK.getUserSurvey, one row each with its countdown, gifts
 * and a button to the survey page (MKUserSurveyRCVAdapter). The completed-surveys entry asks for
 * the old surveys (getUserOldSurvey), which open their own screen.
 */
public class MKUserSurveyActivity extends MKBaseActivity {

    private Context mContext;
    private MKUserSurveyRCVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_user_survey_activity"));
        mContext = this;

        RecyclerView recyclerView = findViewById(MKResourceUtil.getId(mContext, "mk_recyclerView"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives only a context here; it does not receive any survey data from this
        // screen.
        adapter = new MKUserSurveyRCVAdapter(mContext);
        recyclerView.setAdapter(adapter);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(MKResourceUtil.getId(mContext, "mk_back_ll")).setOnClickListener(close);
        findViewById(MKResourceUtil.getId(mContext, "mk_back_img")).setOnClickListener(close);
        findViewById(MKResourceUtil.getId(mContext, "mk_user_old_survey_tv")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // A tap flagged by isFastDoubleClick sends no request. This screen does not handle
                // the result itself.
                MKOverseasSDK.getInstance().getUserOldSurvey();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adapter is assigned in onCreate, so it is set by the time the screen is destroyed.
        super.onDestroy();
        // The rows' countdowns would keep ticking into the closed screen.
        adapter.cancelAllTimers();
    }

    @Override
    protected void onResume() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // No orientation is requested on API 26 (O). Otherwise 0 means sensor portrait and
            // anything else means sensor landscape.
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
