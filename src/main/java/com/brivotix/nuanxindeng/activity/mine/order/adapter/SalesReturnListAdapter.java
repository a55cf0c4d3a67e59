/*
 * Lists the products of an order for the after-sale flow, one row per product. Each row shows the
 * image, quantity, name, specification and price. setData replaces the list and triggers a full
 * refresh. onBindViewHolder fills each row and hides the per-row after-sale button. It still
 * attaches that button's listener, which starts ApplyForAfterSalesActivity with the product's
 * order and item ids.
 */
package com.brivotix.nuanxindeng.activity.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.ApplyForAfterSalesActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AfterSaleCommListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * Description:售后--申请售后列表适配器
 */
public class SalesReturnListAdapter extends RecyclerView.Adapter<SalesReturnListAdapter.OrderDetailsHolder> {

    private Context mContext;
    /**
     * Null until setData runs. getItemCount treats null as zero, so binding never reads a missing
     * list.
     */
    private List<AfterSaleCommListEntity.ObjectBean.ProductListBean> mData;


    public SalesReturnListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<AfterSaleCommListEntity.ObjectBean.ProductListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public OrderDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without a parent, so RecyclerView gives it layout params when
        // the row is attached.
        return new OrderDetailsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_details_list_item,null,false));
    }

    @Override
    public void onBindViewHolder(OrderDetailsHolder holder, int position) {
        // Final because the click listener below reads its ids after this method returns.
        final AfterSaleCommListEntity.ObjectBean.ProductListBean childBean = mData.get(position);
        Glide.with(mContext).load(childBean.getProductImg()).apply(Utils.getGlideOptions()).into(holder.icon);
        // Quantity is shown as "x" followed by the buy count, for example "x2" for two units.
        holder.tv_num.setText("x" + childBean.getBuySum());
        holder.tv_commodity_name.setText(childBean.getProductName());
        holder.tv_describe.setText(childBean.getSpecification());
        holder.tv_price.setText("¥" + Utils.double_00(childBean.getPrice()));

        // The button is set to GONE on every bind, so a recycled row never shows it, whatever
        // state it had before.
        holder.bt_sales_return.setVisibility(View.GONE);

        //申请售后
        holder.bt_sales_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ApplyForAfterSalesActivity.class);
                // The activity receives three extras: "orderId" and "id" identify the order and
                // the product line, and "orderDetails" carries the order status.
                intent.putExtra("orderId", childBean.getOrderId());
                intent.putExtra("id", childBean.getId());
                intent.putExtra("orderDetails", childBean.getOrderStatus());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views once when the holder is created. Several of the order-level text
     * fields are looked up here but are not written by onBindViewHolder.
     */
    class OrderDetailsHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView tv_num, tv_commodity_name, tv_price, tv_describe, bt_sales_return;
        private TextView tv_order_state, tv_name, tv_phone, tv_address, tv_total_value;
        private TextView tv_discounts_price, tv_remark, tv_number, tv_establish, tv_pay_time, tv_issue;

        public OrderDetailsHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_num = view.findViewById(R.id.tv_num);
            tv_describe = view.findViewById(R.id.tv_describe);
            bt_sales_return = view.findViewById(R.id.bt_sales_return);
            tv_order_state = view.findViewById(R.id.tv_order_state);
            tv_name = view.findViewById(R.id.tv_name);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_address = view.findViewById(R.id.tv_address);
            tv_total_value = view.findViewById(R.id.tv_total_value);
            tv_discounts_price = view.findViewById(R.id.tv_discounts_price);
            tv_remark = view.findViewById(R.id.tv_remark);
            tv_number = view.findViewById(R.id.tv_number);
            tv_establish = view.findViewById(R.id.tv_establish);
            tv_pay_time = view.findViewById(R.id.tv_pay_time);
            tv_issue = view.findViewById(R.id.tv_issue);
        }

    }
}
