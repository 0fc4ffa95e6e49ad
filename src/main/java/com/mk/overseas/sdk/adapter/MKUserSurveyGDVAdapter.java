/*
 * Backs a grid of one survey's gifts. The cell count comes from icons. getView inflates the cell
 * layout by resource name only when no recycled view is passed, then binds that position's icon
 * URL through Glide and its count text.
 */
package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mk.overseas.sdk.util.MKResourceUtil;

/**
 * Gift grid of one survey: each cell shows a gift's icon (loaded from its URL) and its count.
 * icons and nums are indexed together.
 */
public class MKUserSurveyGDVAdapter extends BaseAdapter {

    private Context mContext;
    private String[] icons;
    private String[] nums;

    public MKUserSurveyGDVAdapter(Context context, String[] icons, String[] nums) {
        mContext = context;
        this.icons = icons;
        this.nums = nums;
    }

    @Override
    public int getCount() {
        // nums must be at least as long as icons; if it is shorter, getView throws for the
        // positions past its end.
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the gift, so callers get no gift data from it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(MKResourceUtil.getLayout(mContext, "mk_user_survey_gdv_adapter"), parent, false);
        }
        ImageView img = convertView.findViewById(MKResourceUtil.getId(mContext, "mk_gift_img"));
        TextView tv = convertView.findViewById(MKResourceUtil.getId(mContext, "mk_gift_num_tv"));
        // Glide loads asynchronously; binding into a recycled cell's ImageView replaces any
        // earlier load on it.
        Glide.with(mContext).load(icons[position]).into(img);
        // A nums entry of "3" shows as "x3".
        tv.setText("x" + nums[position]);
        return convertView;
    }
}
