/*
 * Lists the products inside one order and, for each product, shows or hides an action button
 * according to the order status. setData supplies the product list and redraws all rows. Each bind
 * fills the image, name, specification, price and quantity. It also sets the button's visibility
 * and label from getOrderStatus. A click listener then opens AfterTypeActivity with the order id,
 * the product id and the status.
 */
package com.brivotix.nuanxindeng.adapter;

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
import com.brivotix.nuanxindeng.activity.mine.order.AfterTypeActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.OrderDetailEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class OrderDetailsListAdapter extends RecyclerView.Adapter<OrderDetailsListAdapter.OrderDetailsHolder> {

    private List<OrderDetailEntity.ObjectBean.ProductListBean> mData;
    private Context mContext;

    public OrderDetailsListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list and redraws every row; null leaves the list empty through getItemCount.
     */
    public void setData(List<OrderDetailEntity.ObjectBean.ProductListBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public OrderDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView assigns the row's layout params.
        return new OrderDetailsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_details_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailsHolder holder, int position) {
        OrderDetailEntity.ObjectBean.ProductListBean bean = mData.get(position);
        Glide.with(mContext).load(bean.getProductImg()).apply(Utils.getGlideOptions()).into(holder.icon);
        // The bought quantity is shown as a multiplier, so a quantity of 2 reads "x2".
        holder.tv_num.setText("x" + bean.getBuySum());
        holder.tv_commodity_name.setText(bean.getProductName());
        holder.tv_describe.setText(bean.getSpecification());
        // The price is prefixed with the yuan sign and printed as returned, so 19.9 shows as
        // "¥19.9".
        holder.tv_price.setText("¥" + bean.getPrice());
        // The status decides the button: 1 and 6 hide it, 2 and 3 show it with the label "退款", and
        // 4 and 5 show it with the label "申请售后". There is no default branch, so for any other
        // status the button keeps the visibility and label that a recycled row last had.
        switch (bean.getOrderStatus()) {
            case 1:
                holder.bt_sales_return.setVisibility(View.GONE);
                break;
            case 2:
                holder.bt_sales_return.setVisibility(View.VISIBLE);
                holder.bt_sales_return.setText("退款");
                break;
            case 3:
                holder.bt_sales_return.setVisibility(View.VISIBLE);
                holder.bt_sales_return.setText("退款");
                break;
            case 4:
                holder.bt_sales_return.setVisibility(View.VISIBLE);
                holder.bt_sales_return.setText("申请售后");
                break;
            case 5:
                holder.bt_sales_return.setVisibility(View.VISIBLE);
                holder.bt_sales_return.setText("申请售后");
                break;
            case 6:
                holder.bt_sales_return.setVisibility(View.GONE);
                holder.bt_sales_return.setText("已取消");
                break;
        }
        // Set on every bind, even when the button is hidden. A GONE view receives no touch taps,
        // so in use only statuses 2 to 5 open the screen.
        holder.bt_sales_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(mContext, AfterTypeActivity.class);
                // The activity receives the order id, this product's id under "id" and the status
                // under "orderDetails". Each extra carries whatever type its getter returns.
                intent.putExtra("orderId",bean.getOrderId());
                intent.putExtra("id",bean.getId());
                intent.putExtra("orderDetails",bean.getOrderStatus());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a non-null list has been set.
        return mData == null ? 0 : mData.size();
    }

    class OrderDetailsHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView tv_commodity_name;
        private TextView tv_price;
        private TextView tv_num;
        private TextView tv_describe;
        private TextView bt_sales_return;
        private TextView tv_order_state;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_address;
        private TextView tv_total_value;
        private TextView tv_discounts_price;
        private TextView tv_remark;
        private TextView tv_number;
        private TextView tv_establish;
        private TextView tv_pay_time;
        private TextView tv_issue;

        /**
         * Looks up each view once per holder. onBindViewHolder uses only the image, name, price,
         * quantity, specification and button fields.
         */
        public OrderDetailsHolder(View item) {
            super(item);
            icon = (ImageView) item.findViewById(R.id.icon);
            tv_commodity_name = (TextView) item.findViewById(R.id.tv_commodity_name);
            tv_price = (TextView) item.findViewById(R.id.tv_price);
            tv_num = (TextView) item.findViewById(R.id.tv_num);
            tv_describe = (TextView) item.findViewById(R.id.tv_describe);
            bt_sales_return = (TextView) item.findViewById(R.id.bt_sales_return);
            tv_order_state = (TextView) item.findViewById(R.id.tv_order_state);
            tv_name = (TextView) item.findViewById(R.id.tv_name);
            tv_phone = (TextView) item.findViewById(R.id.tv_phone);
            tv_address = (TextView) item.findViewById(R.id.tv_address);
            tv_total_value = (TextView) item.findViewById(R.id.tv_total_value);
            tv_discounts_price = (TextView) item.findViewById(R.id.tv_discounts_price);
            tv_remark = (TextView) item.findViewById(R.id.tv_remark);
            tv_number = (TextView) item.findViewById(R.id.tv_number);
            tv_establish = (TextView) item.findViewById(R.id.tv_establish);
            tv_pay_time = (TextView) item.findViewById(R.id.tv_pay_time);
            tv_issue = (TextView) item.findViewById(R.id.tv_issue);
        }
    }
}
