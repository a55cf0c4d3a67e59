/*
 * Shows inquiry orders in a RecyclerView. setData stores the list and refreshes the whole view.
 * onBindViewHolder fills each row's order number, avatar, date, name, title, prices, consultation
 * type and status label, and showButton rebuilds the row's action buttons from the order state. A
 * tap on a row opens LineItemActivity with the order id, and a tap on an action button goes to the
 * OnResultOb from setOnResult as the button text and row position. Both setters return the adapter
 * so they can be chained.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.LineItemActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.QuickOrderEntity;
import com.brivotix.nuanxindeng.interfaces.OnResultOb;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class InquiryOrderListAdapter extends RecyclerView.Adapter<InquiryOrderListAdapter.InquiryOrderListHolder> {


    private Context mContext;

    public InquiryOrderListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null until setData is called; getItemCount treats null as empty, so no row is bound before
     * data arrives.
     */
    private List<QuickOrderEntity.ObjectBean> mData;

    /**
     * Keeps the given list by reference and asks for a full redraw.
     */
    public InquiryOrderListAdapter setData(List<QuickOrderEntity.ObjectBean> data) {
        mData = data;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Receives action button taps; the click handler in creatTextView reads it without a null
     * check, so set it before the buttons can be tapped.
     */
    private OnResultOb mOnResult;
    public InquiryOrderListAdapter setOnResult(OnResultOb onResult) {
        mOnResult = onResult;
        return this;
    }

    @Override
    public InquiryOrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InquiryOrderListHolder view = new InquiryOrderListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_order_list_item, null, false));
        return view;
    }

    @Override
    public void onBindViewHolder(InquiryOrderListHolder holder, final int position) {


        // Final so the row click listener below captures the order bound here.
        final QuickOrderEntity.ObjectBean bean = mData.get(position);

        holder.tv_order_number.setText(bean.getSn());//订单编号

        Glide.with(mContext).load(bean.getAvatar()).apply(Utils.getGlideOptions()).into(holder.icon);//头像
        holder.tv_date.setText(bean.getBuyTime());
        holder.tv_name.setText(bean.getNickName());
        holder.tv_tilte.setText(bean.getTitle());
        // Order amount and paid amount each pass through Utils.double_00 and get a ¥ prefix.
        holder.tv_price.setText("¥" + Utils.double_00(bean.getOrderMoney()));
        holder.tv_total_price.setText("¥" + Utils.double_00(bean.getPayMoney()));
        int orderState = bean.getOrderState();
        // Placeholder with the raw state number, which remains only for states outside 1 to 7; for
        // example, state 0 shows "订单状态 : 0". The switch below overwrites it for 1 to 7.
        holder.tv_status.setText("订单状态 : " + orderState);

        showButton(holder.button_layout, bean, position);
        // Red is set on every bind, before the switch, because holders are reused. Without it, a
        // row that last showed a completed or cancelled order would keep the grey colour for any
        // later state.
        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        switch (bean.getOrderState()) {
            case 1:
                holder.tv_status.setText("待付款");
                break;
            case 2:
                holder.tv_status.setText("待接单");
                break;
            case 3:
                holder.tv_status.setText("待服务");
                break;
            case 4:
                holder.tv_status.setText("咨询中");
                break;
            case 5:
                holder.tv_status.setText("待评价");
                break;
            case 6:
                holder.tv_status.setText("已完成");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                break;
            case 7:
                holder.tv_status.setText("已取消");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.black_999999));
                break;
        }


        holder.tv_consult_type.setText(bean.getAnswerWayStr());

        /**
         * 跳转到线上问诊详情页
         */
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //线上问诊  跳转到问诊详情
                Intent intent = new Intent();
                // With only a default branch, every state opens LineItemActivity with the order id
                // under "id".
                switch (bean.getOrderState()) {
                    default:
                        intent.setClass(mContext, LineItemActivity.class);
                        intent.putExtra("id", bean.getId());
                        break;
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Clears and refills the button row on every bind, since a reused holder still carries its
     * previous order's buttons. States 1, 3, 5, 6 and 7 get one or two buttons, in the order they
     * are added. States 2, 4 and any other value leave the row empty.
     */
    private void showButton(LinearLayout llt, QuickOrderEntity.ObjectBean bean, int position) {
        llt.removeAllViews();

        switch (bean.getOrderState()) {
            case 1:
                llt.addView(creatTextView("取消订单",position));
                llt.addView(creatTextView("支付",position));
                break;
            case 3:
                llt.addView(creatTextView("私信医生",position));
                break;
            case 5:
                llt.addView(creatTextView("再次提问",position));
                llt.addView(creatTextView("评价",position));
                break;
            case 6:
                llt.addView(creatTextView("删除订单",position));
                llt.addView(creatTextView("再次提问",position));
                break;
            case 7:
                llt.addView(creatTextView("删除订单",position));
                break;
            default:
                break;
        }
    }

    /**
     * Builds one action button 80dp wide, with an 8dp left margin and 10dp by 8dp padding, all
     * converted by Utils.dip2px. The label sets the style and is also what the click reports.
     */
    private TextView creatTextView(String text,int position){
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(80),LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dip2px(8),0,0,0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setPadding(Utils.dip2px(10),Utils.dip2px(8),Utils.dip2px(10),Utils.dip2px(8));
        // Only "支付" and "评价" get the yellow filled background with white text; every other label
        // gets the grey outlined style.
        if(text.equals("支付") ||  text.equals("评价")){
            textView.setBackgroundResource(R.drawable.bg_yellow_conner_max);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            textView.setBackgroundResource(R.drawable.bg_gary_stroke_conrner_10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_666666));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the label and the position captured at bind time, so the receiver tells
                // actions apart by their text.
                mOnResult.onResult(textView.getText(),position);
            }
        });
        return textView;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not search the view tree
     * again.
     */
    class InquiryOrderListHolder extends RecyclerView.ViewHolder {

        private TextView tv_order_number;
        private TextView tv_consult_type;
        private LinearLayout item_layout;
        private ImageView icon;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_status;
        private TextView tv_tilte;
        private TextView tv_price;
        private TextView tv_total_price;
        private LinearLayout button_layout;

        public InquiryOrderListHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);

            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_total_price = (TextView) itemView.findViewById(R.id.tv_total_price);
            tv_consult_type = (TextView) itemView.findViewById(R.id.tv_consult_type);
            tv_tilte = (TextView) itemView.findViewById(R.id.tv_tilte);
            button_layout = (LinearLayout) itemView.findViewById(R.id.button_layout);
        }
    }
}
