/*
 * Lists the completed surveys. An inline BaseAdapter reads the SDK's stored results on every call:
 * the row count, the time strings and the two parallel gift lists. It does not keep a copy of
 * them. Each row shows one time and a four-column gift grid. Both back views finish the screen,
 * and onResume applies the SDK's orientation setting.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKUserSurveyGDVAdapter;
import com.mk.overseas.sdk.util.MKResourceUtil;

/**
 * The surveys the role has completed, loaded by MKOverseasSDK.getUserOldSurvey: one row each with
 * its completion time and the gifts it gave.
 */
public class MKUserOldSurveyActivity extends MKBaseActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_user_old_survey_activity"));
        mContext = this;

        ListView listView = findViewById(MKResourceUtil.getId(mContext, "mk_listview"));
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The count is read fresh on each call. The time array, getGiftOldIcon and
                // getGiftOldNum must each hold at least this many entries, because getView indexes
                // all three by position.
                return MKOverseasSDK.getInstance().getUserOldSurveyNum();
            }

            @Override
            public Object getItem(int position) {
                // Items are identified only by position, so getItem and getItemId return the
                // position itself.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is inflated only once. The time and the grid adapter are set
                // again on every bind, so a reused row never shows the previous survey's data.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(MKResourceUtil.getLayout(mContext, "mk_user_old_survey_adapter"), parent, false);
                }
                TextView tv = convertView.findViewById(MKResourceUtil.getId(mContext, "mk_user_old_survey_time_tv"));
                // Row n reads index n of every source. For example, with a count of 3, row 1 shows
                // time[1] and the gift lists at index 1.
                tv.setText(MKOverseasSDK.getInstance().getUserOldSurveyTime()[position]);
                GridView gridView = convertView.findViewById(MKResourceUtil.getId(mContext, "mk_gridview"));
                // Gifts are laid out four per line. A new MKUserSurveyGDVAdapter is built on every
                // bind from the icons and counts at this row's position.
                gridView.setNumColumns(4);
                gridView.setAdapter(new MKUserSurveyGDVAdapter(mContext, MKOverseasSDK.getInstance().getGiftOldIcon().get(position),
                        MKOverseasSDK.getInstance().getGiftOldNum().get(position)));
                return convertView;
            }
        });

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(MKResourceUtil.getId(mContext, "mk_back_ll")).setOnClickListener(close);
        findViewById(MKResourceUtil.getId(mContext, "mk_back_img")).setOnClickListener(close);
    }

    @Override
    protected void onResume() {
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
