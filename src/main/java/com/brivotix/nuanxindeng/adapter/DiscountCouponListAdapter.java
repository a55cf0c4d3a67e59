/*
 * Lists coupons of one state in a RecyclerView. setData takes the list and its state code
 * together, so a single type applies to every row. onBindViewHolder writes amount, name and the
 * start-to-end range, then picks the state label and colours from type. Any type other than 1 gets
 * grey text, and only 2 and 3 get a label.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.DiscountListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * Coupons of one state: 1 unused, 2 used, 3 expired. Used and expired coupons are greyed and
 * show their state.
 */
public class DiscountCouponListAdapter extends RecyclerView.Adapter<DiscountCouponListAdapter.DiscountCouponHolder> {

    private Context mContext;
    private List<DiscountListEntity.ObjectBean> mData;
    /**
     * Shared by all rows. It is 0 until setData runs, and 0 falls into the grey, unlabelled
     * branch.
     */
    private int type;

    public DiscountCouponListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * List and type are set together before a single notify, so rows never bind with a mismatched
     * pair.
     */
    public void setData(List<DiscountListEntity.ObjectBean> mData, int type) {
        this.mData = mData;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public DiscountCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscountCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.item_discount_coupon_item, null, false));
    }

    @Override
    public void onBindViewHolder(DiscountCouponHolder holder, int position) {
        DiscountListEntity.ObjectBean data = mData.get(position);
        holder.tv_price.setText("¥" + Utils.double_00(data.getAmount()));
        holder.tv_name.setText(data.getName());
        holder.tv_date.setText(data.getStartTime() + "至" + data.getEndTime());
        // Maps 2 to the used label and 3 to the expired label, while 1 and any other value give an
        // empty string. The label is still set, so a reused holder never keeps an old one.
        holder.tv_state.setText(type == 2 ? "已使用" : type == 3 ? "已过期" : "");
        // Read once per bind and used by both grey fallbacks below.
        int grey = mContext.getResources().getColor(R.color.black_999999);
        // Only type 1 gets a red price and a darker name. For example, type 3 turns both the price
        // and the name grey.
        holder.tv_price.setTextColor(type == 1 ? mContext.getResources().getColor(R.color.red) : grey);
        holder.tv_name.setTextColor(type == 1 ? mContext.getResources().getColor(R.color.black_666666) : grey);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so binding waits for setData.
        return mData == null ? 0 : mData.size();
    }

    class DiscountCouponHolder extends RecyclerView.ViewHolder {

        private TextView tv_price;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_state;

        public DiscountCouponHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
