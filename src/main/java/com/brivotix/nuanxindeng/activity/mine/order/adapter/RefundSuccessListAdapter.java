/*
 * Shows after-sale records in a RecyclerView, one card per record. setData swaps in the list and
 * refreshes. onBindViewHolder writes the record number and refund type, then calls setStateType to
 * pick the status text and colour. It then rebuilds the card's product row and wires two click
 * targets that open AfterDetailsActivity with the record id. Each call to setData replaces the
 * whole list.
 */
package com.brivotix.nuanxindeng.activity.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.AfterDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AfterSaleListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * 售后列表
 */
public class RefundSuccessListAdapter extends RecyclerView.Adapter<RefundSuccessListAdapter.RefundSuccessListHolder> {

    /**
     * Held by reference, not copied, and may be null until setData is called.
     */
    private List<AfterSaleListEntity.ObjectBean> mData;
    private Context mContext;

    public RefundSuccessListAdapter (Context context) {
        mContext = context;
    }

    /**
     * Returns the adapter itself so that creating it and setting data can be chained in one
     * expression.
     */
    public RefundSuccessListAdapter setData(List<AfterSaleListEntity.ObjectBean> data) {
        this.mData = data;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RefundSuccessListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the root's layout attributes do not become
        // layout params; RecyclerView supplies its own when the view is attached.
        return new RefundSuccessListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_refund_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(RefundSuccessListHolder holder, int position) {
        // Final so that the two click listeners below can read this record's id after binding
        // returns.
        final AfterSaleListEntity.ObjectBean childBean = mData.get(position);
        holder.tv_number.setText(childBean.getSn());
        // Only types 1 and 2 set a label. Any other type leaves whatever text a recycled holder
        // already shows in tv_states.
        switch (childBean.getType()) {
            case 1:
                holder.tv_states.setText("仅退款");
                break;
            case 2:
                holder.tv_states.setText("退货退款");
                break;
        }
        // tv_states is passed in as well, so that a closed refund can turn both labels yellow
        // together.
        setStateType(childBean, holder.tv_state, holder.tv_states);
        // The container is cleared first because holders are recycled. Without this, each rebind
        // would add another product row to the old ones.
        holder.commodity_list.removeAllViews();
        // The bound runs exactly once, so each card gets one product row built from the record's
        // own image, name and specification.
        for (int i = 0; i < 1; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund_commodity_list_item, null, false);
            ImageView tv_commodity_images = view.findViewById(R.id.tv_commodity_images);
            TextView tv_describe = view.findViewById(R.id.tv_describe);
            TextView tv_specification = view.findViewById(R.id.tv_specification);
            Glide.with(mContext).load(childBean.getProductImg()).apply(Utils.getGlideOptions()).into(tv_commodity_images);
            tv_describe.setText(childBean.getProductName());
            tv_specification.setText(childBean.getSpecification());
            holder.commodity_list.addView(view);
        }

        // This button and the product container (set below) both open the same details screen with
        // the same "id" extra.
        holder.bt_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent().setClass(mContext, AfterDetailsActivity.class).putExtra("id", childBean.getId()));
            }
        });

        holder.commodity_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AfterDetailsActivity.class);
                intent.putExtra("id", childBean.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position before
        // setData supplies data.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Chooses the status text from one of two state codes, depending on the record type. Type 1
     * reads getRefundState, and any other type reads getReturnRefundState.
     */
    private void setStateType(AfterSaleListEntity.ObjectBean childBean, TextView tv_state, TextView tv_states) {
        // Both labels are reset to blue_deep on every bind. A recycled holder that last showed a
        // closed refund in yellow would otherwise keep that colour.
        tv_state.setTextColor(mContext.getResources().getColor(R.color.blue_deep));
        tv_states.setTextColor(mContext.getResources().getColor(R.color.blue_deep));
        // For example, type 1 with refund state 3 shows "退款关闭" in yellow. Type 2 needs
        // return-refund state 5 for the same result.
        if (childBean.getType() == 1) {
            switch (childBean.getRefundState()) {
                case 1:
                    tv_state.setText("待商家处理");
                    break;
                case 2:
                    tv_state.setText("待买家处理");
                    break;
                case 3:
                    tv_state.setText("退款关闭");
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    tv_states.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    break;
                case 4:
                    tv_state.setText("退款成功");
                    break;
            }
        } else {
            // The return-and-refund flow has six states against four for refund only. Codes
            // outside the listed cases leave tv_state's previous text in place.
            switch (childBean.getReturnRefundState()) {
                case 1:
                    tv_state.setText("待商家处理");
                    break;
                case 2:
                    tv_state.setText("待买家退货");
                    break;
                case 3:
                    tv_state.setText("待买家处理");
                    break;
                case 4:
                    tv_state.setText("待商家退款");
                    break;
                case 5:
                    tv_state.setText("退款关闭");
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    tv_states.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    break;
                case 6:
                    tv_state.setText("退款成功");
                    break;
            }
        }
    }


    /**
     * Looks up the card's views once when the holder is created. bind then reuses these references
     * on every scroll.
     */
    class RefundSuccessListHolder extends RecyclerView.ViewHolder {

        private TextView bt_view_details, tv_describe, tv_specification;
        private TextView tv_number, tv_state, tv_states;
        private ImageView tv_commodity_images;
        private LinearLayout commodity_list;

        public RefundSuccessListHolder(View view) {
            super(view);
            bt_view_details = view.findViewById(R.id.bt_view_details);
            commodity_list = view.findViewById(R.id.commodity_list);
            tv_commodity_images = view.findViewById(R.id.tv_commodity_images);
            tv_describe = view.findViewById(R.id.tv_describe);
            tv_specification = view.findViewById(R.id.tv_specification);
            tv_number = view.findViewById(R.id.tv_number);
            tv_state = view.findViewById(R.id.tv_state);
            tv_states = view.findViewById(R.id.tv_states);
        }
    }
}
