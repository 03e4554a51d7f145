/*
 * Shows a list of MenuBean items in a RecyclerView grid. Each cell inflates item_recyclerview and
 * takes its title text and image resource from the bean at its position. Each cell's height is set
 * to a quarter of the screen width, and a tap on a cell is passed, with its position, to the
 * listener registered through setOnItemClickListener.
 */
package com.example.achcoasystemad.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Bean.MenuBean;
import com.example.achcoasystemad.Holder.RecycleViewHolder;
import com.example.achcoasystemad.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecycleViewHolder>{
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Kept by reference rather than copied, so callers that change it must call a notify method
     * for the RecyclerView to redraw.
     */
    public List<MenuBean> mDatas;
    public RecyclerViewAdapter(Context context, List<MenuBean> mData){
        this.mContext=context;
        this.mDatas=mData;
    }
    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int i){
        return new RecycleViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview,parent,
                        false));
    }
    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position){
        // The listener is read at bind time, so one registered after rows are bound only reaches
        // rows bound afterwards; the position passed is the one at binding.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
         }
        //定义分辨率
        DisplayMetrics displayMetrics     = mContext.getResources().getDisplayMetrics();
        // On a screen 1080 pixels wide, for example, each cell becomes 270 pixels tall, making
        // cells square if four fit in a row.
        int            cellHeight         = displayMetrics.widthPixels/4;
        holder.getLinearLayout().getLayoutParams().height = cellHeight;
        holder.getForm_title().setText(mDatas.get(position).getForm_title());
        // form_img goes straight to setImageResource, so it must be a drawable resource id.
        holder.getForm_img().setImageResource(mDatas.get(position).getForm_img());

    }
    @Override
    public int getItemCount(){
        return mDatas.size();
    }

    //define interface
    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

}
