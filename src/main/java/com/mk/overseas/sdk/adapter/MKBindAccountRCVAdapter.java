/*
 * Shows third-party account rows in a RecyclerView, one per MKThirdAppModel, with a name, an icon
 * and a bound or unbound look chosen by the model's state. The holder captures the layout's
 * default state text so that a full bind can reset a recycled row before it applies state 1 or 2.
 * Row clicks go to a listener set through setRecyclerItemClickListener, which receives the adapter
 * position.
 */
package com.mk.overseas.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.R;
import com.mk.overseas.sdk.entity.MKThirdAppModel;
import com.mk.overseas.sdk.ui.MKLoadingDialog;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.List;

public class MKBindAccountRCVAdapter extends RecyclerView.Adapter<MKBindAccountRCVAdapter.MKBindAccountViewHolder>{

    private List<MKThirdAppModel> data;
    private Context context;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private MKLoadingDialog mkLoadingDialog;

    public MKBindAccountRCVAdapter(List<MKThirdAppModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);

    }

    @Override
    public MKBindAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_width and layout_height of the item root are not
        // applied from the XML.
        View view = View.inflate(context, R.layout.mk_bind_account_activity_recyclerview_item,null);
        return new MKBindAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MKBindAccountViewHolder holder, int position) {
        holder.appTV.setText(data.get(position).getAccountName());
        // The drawable name is built from the model: an account image of abc looks up mk_bind_abc
        // through MKResourceUtil.
        int accountImagResId = MKResourceUtil.getDrawable("mk_bind_"+data.get(position).getAccountImage());
        holder.appImageView.setImageResource(accountImagResId);
        // Rows with state 1 stay disabled once bound; a recycled holder is first reset to the
        // unbound look so other positions start enabled.
        holder.stateTV.setText(holder.stateDefaultText);
        holder.itemView.setEnabled(true);
        holder.itemView.setClickable(true);
        holder.ImageGotoView.setVisibility(View.VISIBLE);
        holder.ImageGotoView1.setVisibility(View.GONE);
        // State 1 sets the bound text and makes the row disabled and not clickable, so no click
        // reaches the listener; the first arrow is swapped for the second.
        if(data.get(position).getState() == 1){
            holder.stateTV.setText(R.string.mk_email_account_bound_tv);
            holder.itemView.setEnabled(false);
            holder.itemView.setClickable(false);

            holder.ImageGotoView.setVisibility(View.GONE);
            holder.ImageGotoView1.setVisibility(View.VISIBLE);
        }else if(data.get(position).getState() == 2){
            holder.stateTV.setText(R.string.mk_email_account_bound_tv);
        }
    }

    @Override
    public void onBindViewHolder(MKBindAccountViewHolder holder, int position, List<Object> payloads) {
        // The library's default for this overload calls the two-argument bind, so every path
        // starts from a full bind, and an empty payload list binds the row twice.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()){
            this.onBindViewHolder(holder,position);
        }else {
            MKThirdAppModel data1 = data.get(position);
            if (data1.getState() == 1){
                holder.stateTV.setText(R.string.mk_email_account_bound_tv);
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);

                holder.ImageGotoView.setVisibility(View.GONE);
                holder.ImageGotoView1.setVisibility(View.VISIBLE);
            }else if(data1.getState() == 2){
                holder.stateTV.setText(R.string.mk_email_account_bound_tv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if(data==null){
            return 0;
        }else{
            return data.size();
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public class MKBindAccountViewHolder extends RecyclerView.ViewHolder{

        private TextView appTV;
        private TextView stateTV;
        private CharSequence stateDefaultText;
        private ImageView appImageView;
        private ImageView ImageGotoView;
        private View ImageGotoView1;

        public MKBindAccountViewHolder(View view) {
            super(view);
            appTV = (TextView)view.findViewById(R.id.item_account_name);
            appImageView = (ImageView)view.findViewById(R.id.item_account_img);
            ImageGotoView = (ImageView)view.findViewById(R.id.item_go_img);
            ImageGotoView1 = view.findViewById(R.id.item_go_img_1);
            stateTV = (TextView) view.findViewById(R.id.item_account_state);
            // Kept so that onBindViewHolder can restore the layout's own text on reused holders.
            stateDefaultText = stateTV.getText();
            view.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set after holders exist;
                // getAdapterPosition gives NO_POSITION (-1) if the row is no longer in the
                // adapter.
                if (null!=mOnItemClickListener){
                    mOnItemClickListener.onRecyclerItemClick(getAdapterPosition());
                }
            });
        }
    }
}
