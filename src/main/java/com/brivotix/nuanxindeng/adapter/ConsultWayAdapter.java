/*
 * Shows a doctor's service modes in a RecyclerView, one row per ServiceModelListBean with its name
 * and price. setData replaces the list and redraws every row; until it is called, the adapter
 * reports no rows. Rows are display only and keep no selection.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.entity.DoctorServiceModeEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * A doctor's service modes, each with its name and price.
 */
public class ConsultWayAdapter extends RecyclerView.Adapter<ConsultWayAdapter.ConsultWayHolder> {

    private Context mContext;
    private List<DoctorServiceModeEntity.ObjectBean.ServiceModelListBean> mData;

    public ConsultWayAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the list by reference; no copy is made.
     */
    public void setData(List<DoctorServiceModeEntity.ObjectBean.ServiceModelListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ConsultWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsultWayHolder(LayoutInflater.from(mContext).inflate(R.layout.item_consult_way_item, null, false));
    }

    @Override
    public void onBindViewHolder(ConsultWayHolder holder, int position) {
        DoctorServiceModeEntity.ObjectBean.ServiceModelListBean data = mData.get(position);
        holder.tv_name.setText(data.getName());
        // Utils.double_00 formats the price and "¥" is prepended, the same form
        // DiscountCouponListAdapter uses for coupon amounts.
        holder.tv_price.setText("¥" + Utils.double_00(data.getPrice()));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder is not reached before setData.
        return mData == null ? 0 : mData.size();
    }

    class ConsultWayHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_price;

        public ConsultWayHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
