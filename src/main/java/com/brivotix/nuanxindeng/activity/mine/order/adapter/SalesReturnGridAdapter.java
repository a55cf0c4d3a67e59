/*
 * Shows the products of an after-sale order as a grid of image and price cells. setData replaces
 * the list and refreshes the whole grid. Each bind loads the product image with Glide and writes
 * the price.
 */
package com.brivotix.nuanxindeng.activity.mine.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AfterSaleCommListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * Description:售后--申请售后列表适配器
 */
public class SalesReturnGridAdapter extends RecyclerView.Adapter<SalesReturnGridAdapter.OrderDetailsHolder> {

    private Context mContext;
    /**
     * Held by reference and null until setData is called. getItemCount reports a null list as
     * empty.
     */
    private List<AfterSaleCommListEntity.ObjectBean.ProductListBean> mData;


    public SalesReturnGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<AfterSaleCommListEntity.ObjectBean.ProductListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public OrderDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with no parent, so RecyclerView assigns the layout params when it
        // attaches the view.
        return new OrderDetailsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_seles_return_grid_list_item,null,false));
    }

    @Override
    public void onBindViewHolder(OrderDetailsHolder holder, int position) {
        AfterSaleCommListEntity.ObjectBean.ProductListBean childBean = mData.get(position);
        // Glide loads the image asynchronously into the recycled ImageView, using the shared
        // options from Utils.getGlideOptions.
        Glide.with(mContext).load(childBean.getProductImg()).apply(Utils.getGlideOptions()).into(holder.icon);
        // The price is formatted by Utils.double_00 and then prefixed with the yuan sign.
        holder.tv_price.setText("¥" + Utils.double_00(childBean.getPrice()));
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class OrderDetailsHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView tv_price;

        public OrderDetailsHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            tv_price = view.findViewById(R.id.tv_price);
        }

    }
}
