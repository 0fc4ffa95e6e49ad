/*
 * Lists role entries for the account cancel screen; each row shows a role text and a time text
 * taken from two parallel arrays at the same position. Rows reuse views through a ViewHolder
 * stored in the view tag.
 */
package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mk.overseas.sdk.ui.MKAccountCancelRoleInfoActivity;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKRoleInfoListAdapter extends BaseAdapter {

    public String[] roleInfoList;
    Context mContext;
    /**
     * Static, so each new adapter overwrites the inflater shared by all instances.
     */
    public static LayoutInflater inflater = null;//解析xml文件用的类
    public ListView listView;
    
    public class ViewHolder {  // 把每个控件都当成一个对象。
        TextView roleTv;
        TextView timeTv;
    }
    /**
     * timeList must hold at least as many entries as roleInfoList, because getCount uses only the
     * role list.
     */
    public MKRoleInfoListAdapter(MKAccountCancelRoleInfoActivity mAccountCancelRoleInfoActivity, String[] roleInfoList,String[] timeList) {
        super();
        mContext = mAccountCancelRoleInfoActivity;
        this.roleInfoList = roleInfoList;
        this.timeList = timeList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//用来获取系统服务
    }
    /**
     * Read only by getView; it is declared after the constructor, which assigns it.
     */
    public String[] timeList;
    @Override
    public int getCount() {//需要绑定的数据的长度
        return roleInfoList.length;
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            // Both branches set the texts, so a new view and a reused view each show the current
            // position.
            convertView = inflater.inflate(MKResourceUtil.getLayout("mk_account_cancel_role_list_adapter"), parent, false);
            MKRoleInfoListAdapter.ViewHolder viewHolder = new MKRoleInfoListAdapter.ViewHolder();
            viewHolder.timeTv = convertView.findViewById(MKResourceUtil.getId("mk_role_create_time_tv"));
            viewHolder.roleTv = convertView.findViewById(MKResourceUtil.getId("mk_role_info_tv"));
            viewHolder.roleTv.setText(roleInfoList[position]);
            viewHolder.timeTv.setText(timeList[position]);
            convertView.setTag(viewHolder);

        }else {
            MKRoleInfoListAdapter.ViewHolder viewHolder = (MKRoleInfoListAdapter.ViewHolder) convertView.getTag();// 当convertView不为空时,将缓存中的ViewHolder重新引用自身

            viewHolder.roleTv.setText(roleInfoList[position]);
            viewHolder.timeTv.setText(timeList[position]);
        }


        return convertView;
    }

}
