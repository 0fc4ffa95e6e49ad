/*
 * Builds the community grid. onCreate reads the community names from MKOverseasSDK and turns each
 * name into a drawable id. It then passes both arrays, matched index for index, to
 * MKGameCommunityAdapter, which handles the taps. Both back views finish the screen, and onResume
 * applies the SDK's orientation setting before the base class resumes.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKGameCommunityAdapter;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.ArrayList;

/**
 * Grid of the game's open communities (from the init settings), each with the icon
 * "mk_game_community_" + name. Tapping one is handled by MKGameCommunityAdapter: "cafe" opens the
 * Naver community, any other name its URL in the browser.
 */
public class MKGameCommunityActivity extends MKBaseActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_game_community_activity"));
        mContext = this;

        ArrayList<String> gameCommList = MKOverseasSDK.getInstance().getGameCommList();
        // The names array and the icons array have the same length, so icons[i] always belongs to
        // names[i].
        String[] names = gameCommList.toArray(new String[0]);
        int[] icons = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // For example, the name "cafe" looks up the drawable "mk_game_community_cafe". If a
            // name has no matching drawable, its slot holds 0.
            icons[i] = MKResourceUtil.getDrawable("mk_game_community_" + names[i]);
        }
        GridView gridView = findViewById(MKResourceUtil.getId(mContext, "mk_gridview"));
        gridView.setAdapter(new MKGameCommunityAdapter(this, icons, names));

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
        // No orientation is requested on API 26 (O). On any other version, a setting of 0 means
        // sensor portrait and any other value means sensor landscape.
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
