/*
 * Shows one image per login option on the switch account screen and maps a click on that image to
 * its option. The option at each position is the string in gameCommList at the same index. Email
 * hides the activity, saves switch_type 6 and opens email login, while facebook, google and qoo
 * call the matching method on the owning MKSwitchAccountActivity.
 */
package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.ui.MKSwitchAccountActivity;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.ArrayList;

public class MKSwitchAccountAdapter extends BaseAdapter {

	private int[] imgs;    // 图片id
	private Context mContext;
	private MKSwitchAccountActivity activity;
	/**
	 * The empty list is replaced by the constructor argument.
	 */
	private ArrayList<String> gameCommList = new ArrayList<String>();
	public MKSwitchAccountAdapter(MKSwitchAccountActivity activity, int [] imgs, ArrayList<String> gameCommList){
		super();
		this.imgs=imgs;
		this.activity = activity;
		this.gameCommList=gameCommList;
		this.mContext = activity;
	}
	@Override
	public int getCount() {  // 必须要写的方法，返回的是item的个数
		// The row count comes from imgs, so gameCommList must have at least as many entries.
		return imgs.length;
	}
	@Override
	public Object getItem(int position) {   // 必须要写的方法，返回了消息 position
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 刷新UI
	 */
	public void refreshUI() {
        // Makes the AdapterView rebuild its rows, which reinstalls every click listener.
        this.notifyDataSetChanged();
    }
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			int layoutId = MKResourceUtil.getLayout("mk_switch_account_adapter");
			convertView = inflater.inflate(layoutId, parent, false);
			vh = new ViewHolder();
			vh.imageView = (ImageView) convertView.findViewById(MKResourceUtil.getId("mk_switch_account_tiem_img"));
			// 得到ImageView，并储存到ViewHolder中，通过 setTag进行保存。
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();// 当convertView不为空时,将缓存中的ViewHolder重新引用自身
		}
			vh.imageView.setBackgroundResource(imgs[position]);
			vh.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicks that MKCommonUtil counts as a fast repeat are dropped before any
					// option runs.
					if (MKCommonUtil.isFastDoubleClick()) {
						return;
					}
					// The preference is written before the email login screen is opened. A string
					// that matches none of the four options does nothing.
					if("email".equals(gameCommList.get(position))){
						//邮箱登录
						activity.hideActivity();
						MKSharedPreferencesUtil.setParam(mContext, "switch_type", 6);
						MKOverseasSDK.getInstance().goEmailAccountLoginActivity();
					}else if("facebook".equals(gameCommList.get(position))){
						//facebook登录
						activity.facebookEvent();
					}else if("google".equals(gameCommList.get(position))){
						//google登录
						activity.googleEvent();
					}else if("qoo".equals(gameCommList.get(position))){
						//qoo登录
						activity.qooEvent();
					}
				}
			});
		return convertView;
	}
	class ViewHolder {
		ImageView imageView;
	}
}
