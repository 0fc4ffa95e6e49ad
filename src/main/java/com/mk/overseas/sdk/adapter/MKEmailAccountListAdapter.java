package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.List;

/**
 * Drop-down of the email accounts used before, under the email field of the email login screen.
 * The screen hands in the field, its arrow and the list (public fields) and the room left below
 * the field (bottom_height). Picking an account puts it in the field and folds the list up.
 */
public class MKEmailAccountListAdapter extends BaseAdapter {

    /**
     * et_email, mk_email_account_img and listView must be set before a row is clicked; listView
     * and bottom_height must be set before setHeight.
     */
    public EditText et_email;
    public ImageView mk_email_account_img;
    public ListView listView;
    public int bottom_height;

    private Context mContext;
    private List<String> accountList;

    public MKEmailAccountListAdapter(Context context, List<String> accountList) {
        mContext = context;
        this.accountList = accountList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index it without a check.
        return accountList == null ? 0 : accountList.size();
    }

    @Override
    public Object getItem(int position) {
        return accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so only the text and the click listener are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(MKResourceUtil.getLayout(mContext, "mk_email_account_adapter"), parent, false);
        }
        final String account = accountList.get(position);
        TextView tv = convertView.findViewById(MKResourceUtil.getId(mContext, "mk_email_account_tv"));
        tv.setText(account);
        // The listener is replaced on every bind, so a recycled row picks the account at its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_email.setText(account);
                // Puts the cursor after the last character.
                et_email.setSelection(account.length());
                listView.setVisibility(View.GONE);
                mk_email_account_img.setImageResource(MKResourceUtil.getDrawable("mk_email_down_img"));
            }
        });
        return convertView;
    }

    /**
     * Makes the list as tall as its rows, but no taller than bottom_height, so it stays on screen
     * and scrolls instead.
     */
    public void setHeight() {
        int height = 0;
        for (int i = 0; i < getCount(); i++) {
            // A null convertView inflates a fresh row for each measurement, leaving the list's own
            // rows alone.
            View item = getView(i, null, listView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // A divider is counted for every row, the last included: 3 rows of 48 px with 1 px
            // dividers give 147.
            height += item.getMeasuredHeight() + listView.getDividerHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With bottom_height left at 0 the list gets height 0.
        params.height = Math.min(height, bottom_height);
        listView.setLayoutParams(params);
    }
}
