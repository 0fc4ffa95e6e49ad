/*
 * Feeds an AdapterView with game community entries, each an image from imgs and a label from
 * strList at the same position. Clicking an image first reports the community name from the SDK's
 * list to the TA data listener, if one is set. It then opens Naver comments for the label cafe, or
 * otherwise a browser at the URL the SDK maps to that label.
 */
package com.mk.overseas.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MKGameCommunityAdapter extends BaseAdapter {

    private int[] imgs;    // 图片id
    private String[] strList;
    private Context context;
    public MKGameCommunityAdapter(Context context, int [] imgs, String[] strList){
        super();
        this.imgs=imgs;
        this.strList=strList;
        this.context = context;
    }
    @Override
    public int getCount() {  // 必须要写的方法，返回的是item的个数
        // The row count comes from imgs, so strList and the SDK community list must have at least
        // as many entries.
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
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            int layoutId = MKResourceUtil.getLayout("mk_game_community_adapter");
            convertView = inflater.inflate(layoutId, parent, false);
            vh = new ViewHolder();
            vh.imageView = (ImageView) convertView.findViewById(MKResourceUtil.getId("item_img"));
            vh.textView = (TextView) convertView.findViewById(MKResourceUtil.getId("item_txt"));
            // 得到ImageView，TextView ，并储存到ViewHolder中，通过 setTag进行保存。
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();// 当convertView不为空时,将缓存中的ViewHolder重新引用自身
        }
            vh.imageView.setBackgroundResource(imgs[position]);
            vh.textView.setText(strList[position]);
            // These copies are captured by the listener below; the listener is replaced on every
            // bind, so a recycled view acts on its current position.
            final int index =  position;
            final String strText  =strList[index];
            vh.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> gameCommList = MKOverseasSDK.getInstance().getGameCommList();
					if(MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null){
						JSONObject jsonAccountInfo = new JSONObject();
						try {
							// The name reported comes from the SDK's list at the same index, not
							// from strList; a JSONException skips the report but not the
							// navigation.
							jsonAccountInfo.put("mj_community_name", gameCommList.get(index));
							MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_community", jsonAccountInfo);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
                    if(strText.equals("cafe")){
                        // Casts the context, so an adapter that shows cafe must be built with an
                        // Activity.
                        MKOverseasSDK.getInstance().openNaverComment(((Activity)context));
                    }else{
                        // Any other label is the key used to look up the URL in the SDK's
                        // community map.
                        MKOverseasSDK.getInstance().openBrowser(context,MKOverseasSDK.getInstance().getGameCommMap().get(strText));
                    }
                }
            });
         return convertView;
    }
    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
