/*
 * Shows a coin transaction history as a list of rows built from parallel lists indexed by
 * position, followed by a footer row. getItemViewType takes the view type from itemType: 0 creates
 * a transaction row and 1 creates the footer. For transaction rows, typeList picks the label, the
 * sign and the colour, and otherTypeList is read only when the code in typeList is outside 1 to 6.
 * getItemCount uses the size of typeList, so every list needs an entry at each position, including
 * the footer's. The adapter keeps the caller's list objects in public fields rather than copies.
 */
package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.List;

public class MKUserVirtualCoinRCVAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private static String TAG = "MKOverseasSDK";
    //itemType
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_BOTTOM = 1;
    //增加金币or扣除金币
    public List<Integer> typeList;
    /**
     * Consulted only for codes outside 1 to 6: 1 shows an addition, and any other value shows a
     * deduction.
     */
    public List<Integer> otherTypeList;
    //时间 数量
    public List<String> timeList, numList;
    public List<Integer> itemType;

    public MKUserVirtualCoinRCVAdapter(Context mContext, List<Integer> itemType, List<Integer> typeList,
                                       List<Integer> otherTypeList, List<String> timeList, List<String> numList) {
        this.mContext = mContext;
        this.typeList = typeList;
        this.otherTypeList = otherTypeList;
        this.itemType = itemType;
        this.timeList = timeList;
        this.numList = numList;
    }

    //创建ViewHolder管理itemView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(MKResourceUtil.getLayout("mk_user_virtual_coin_adapter"), viewGroup, false);
            return new MKViewHolder(itemView);
        } else if (type == VIEW_TYPE_BOTTOM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(MKResourceUtil.getLayout("mk_user_virtual_coin_bottom_adapter"), viewGroup, false);
            return new BottomViewHolder(view);
        }
        // View types other than 0 and 1 get null here.
        return null;
    }

    //绑定ViewHolder来设置itemView数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class, not the position, decides which branch binds the row.
        if (viewHolder instanceof MKViewHolder) {
            //绑定viewholder
            MKViewHolder holder = (MKViewHolder) viewHolder;
            //时间
            holder.mk_user_virtual_item_time_tv.setText(timeList.get(position));
            // Each Integer entry is unboxed for the comparison, so a null entry throws
            // NullPointerException. Increases show "+" in red and decreases show "-" in green; for
            // example, code 3 with amount "50" shows "-50" in green.
            if (typeList.get(position) == 1) {
                //增加金币
                holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_add_tv")));
                //增加的值
                holder.mk_user_virtual_item_num_tv.setText("+" + numList.get(position));
                holder.mk_user_virtual_item_num_tv.setTextColor(Color.RED);
            } else if (typeList.get(position) == 2) {
                //赠送金币
                holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_give_tv")));
                //增加的值
                holder.mk_user_virtual_item_num_tv.setText("+" + numList.get(position));
                holder.mk_user_virtual_item_num_tv.setTextColor(Color.RED);
            } else if (typeList.get(position) == 3) {
                //扣除金币
                holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_deduct_tv")));
                //扣除值
                holder.mk_user_virtual_item_num_tv.setText("-" + numList.get(position));
                holder.mk_user_virtual_item_num_tv.setTextColor(Color.GREEN);
            } else if (typeList.get(position) == 4) {
                //官方赠送
                holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_official_give_tv")));
                //赠送的值
                holder.mk_user_virtual_item_num_tv.setText("+" + numList.get(position));
                holder.mk_user_virtual_item_num_tv.setTextColor(Color.RED);
            } else if (typeList.get(position) == 5) {
                //官方扣除
                holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_official_deduct_tv")));
                //扣除值
                holder.mk_user_virtual_item_num_tv.setText("-" + numList.get(position));
                holder.mk_user_virtual_item_num_tv.setTextColor(Color.GREEN);
            } else if (typeList.get(position) == 6) {
                //兑换增加金币
                holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_add_redemption_tv")));
                //增加的值
                holder.mk_user_virtual_item_num_tv.setText("+" + numList.get(position));
                holder.mk_user_virtual_item_num_tv.setTextColor(Color.RED);
            } else {
                //其他增加金币 or 其他扣除金币
                if (otherTypeList.get(position) == 1) {
                    //其他增加金币
                    holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_add_other_tv")));
                    //增加的值
                    holder.mk_user_virtual_item_num_tv.setText("+" + numList.get(position));
                    holder.mk_user_virtual_item_num_tv.setTextColor(Color.RED);
                } else {
                    //其他扣除金币
                    holder.mk_user_virtual_item_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_deduct_other_tv")));
                    //扣除的值
                    holder.mk_user_virtual_item_num_tv.setText("-" + numList.get(position));
                    holder.mk_user_virtual_item_num_tv.setTextColor(Color.GREEN);
                }
            }
        } else if (viewHolder instanceof BottomViewHolder) {
            // The footer shows only a resource string and reads no list data, although typeList
            // still needs an entry at its position for the count.
            BottomViewHolder bottomViewHolder = (BottomViewHolder) viewHolder;
            bottomViewHolder.mk_user_center_virtual_coin_below_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_virtual_coin_list_bottom_tv")));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This lookup unboxes an Integer, so itemType must be non-null at every position up to
        // typeList's size.
        return itemType.get(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes from typeList alone; the other lists must be at least as long.
        return typeList.size();
    }

    @Override
    public long getItemId(int i) {
        // The stable id is just the position.
        return i;
    }

    class MKViewHolder extends RecyclerView.ViewHolder {
        /**
         * The label, time and signed amount views of a transaction row, looked up once when the
         * holder is created.
         */
        TextView mk_user_virtual_item_tv, mk_user_virtual_item_time_tv, mk_user_virtual_item_num_tv;

        public MKViewHolder(View itemView) {
            super(itemView);
            mk_user_virtual_item_tv = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_item_tv"));
            mk_user_virtual_item_time_tv = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_item_time_tv"));
            mk_user_virtual_item_num_tv = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_item_num_tv"));
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        /**
         * The footer's single text view, filled in each time the footer is bound.
         */
        TextView mk_user_center_virtual_coin_below_tv;

        public BottomViewHolder(View itemView) {
            super(itemView);
            mk_user_center_virtual_coin_below_tv = itemView.findViewById(MKResourceUtil.getId(mContext, "mk_user_center_virtual_coin_below_tv"));
        }
    }
}
