/*
 * Lists HrErrandDelayQcdhEntity.DetailsBean rows in item_qcdh, each showing its getCcyqzdhlb
 * value, and lets the user pick one row to hand back to the previous screen. Tapping a row's
 * ll_Item puts several of the bean's values into an Intent and copies them into static fields of
 * F. It then sets RESULT_OK and finishes the hosting activity, so the context passed in must be an
 * Activity. updateList replaces the whole list and redraws every row, and a null list shows no
 * rows.
 */
package com.example.achcoasystemad.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Entity.HRrenshi.HrErrandDelayQcdhEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;

import java.util.List;

public class SortHrErrandDelayQcdhAdapter extends RecyclerView.Adapter<SortHrErrandDelayQcdhAdapter.ViewHolder> {
    /**
     * Sent under the key "EXTRA_MESSAGE" with every result this adapter returns.
     */
    public static final String EXTRA_MESSAGE="SortHrErrandDelayQcdhAdapter";
    private LayoutInflater mInflater;
    private List<HrErrandDelayQcdhEntity.DetailsBean> mData;
    private  Context mContext;
    /**
     * 单击接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Its two view fields are filled by onCreateViewHolder, not by this constructor, so a holder
     * built elsewhere has them null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvQcdh;


        public ViewHolder(View itemView) {
            super(itemView);

        }

    }
    public SortHrErrandDelayQcdhAdapter(Context context, List<HrErrandDelayQcdhEntity.DetailsBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        mContext=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_qcdh, parent, false);
        ViewHolder vh = new ViewHolder(view);
        vh.llItem=view.findViewById(R.id.ll_Item);
        vh.tvQcdh =view.findViewById(R.id.tvQcdh);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // Attached only when a listener was registered before binding; the row selection below
        // runs through llItem independently of it.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        holder.tvQcdh.setText(mData.get(position).getCcyqzdhlb());
        // The position captured at bind time picks the bean whose values are returned and stored.
        holder.llItem.setOnClickListener(new OnMultiMinClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_MESSAGE",EXTRA_MESSAGE);
                intent.putExtra("ccyqfrmno",mData.get(position).getCcyqfrmno());
                intent.putExtra("ccyqdate_3",mData.get(position).getCcyqdate_3());
                intent.putExtra("ccyqzdate",mData.get(position).getCcyqzdate());
                intent.putExtra("ccyqtotaldays",mData.get(position).getCcyqtotaldays());
                intent.putExtra("ccyqplace",mData.get(position).getCcyqplace());
                // These static copies are written alongside the Intent extras, so they stay
                // readable after this activity has finished.
                F.qcdhCheck=mData.get(position).getCcyqfrmno();
                // The start and end values are joined with a hyphen: values A and B give "A-B".
                F.qcdhCcrq=mData.get(position).getCcyqdate_3()+"-"+mData.get(position).getCcyqzdate();
                F.qcdhCcts=mData.get(position).getCcyqtotaldays();
                F.qcdhCcdt=mData.get(position).getCcyqplace();
                ((Activity) mContext).setResult(Activity.RESULT_OK,intent);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or updateList, shows as zero rows instead of throwing.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }
    public void updateList(List<HrErrandDelayQcdhEntity.DetailsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Returns the bean itself and checks neither null nor range, so it throws on a null list or an
     * out-of-range position.
     */
    public Object getItem(int position){
        return mData.get(position);
    }

}
