/*
 * Lists system messages with their title, subtitle and push time. A tap on a message's card opens
 * a screen chosen by the message's business type, passing either the message id or the id of the
 * related object. Before opening, the related object's id is passed as a string to
 * Utils.removeIdToPushIdList. setData replaces the list, refreshes the view and returns the
 * adapter for chaining.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.massage.SystemNewDetailActivity;
import com.brivotix.nuanxindeng.activity.massage.entity.SystemMassageEntity;
import com.brivotix.nuanxindeng.activity.mine.order.BookingOrderDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.DiscountCouponActivity;
import com.brivotix.nuanxindeng.activity.mine.order.LineItemActivity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class MassageSystemListAdapter extends RecyclerView.Adapter<MassageSystemListAdapter.MassageViewHolder> {

    private Context mContext;

    public MassageSystemListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Package-private and null until setData is called; getItemCount treats null as empty.
     */
    List<SystemMassageEntity.ObjectBean> mData;

    public MassageSystemListAdapter setData(List<SystemMassageEntity.ObjectBean> data) {
        mData = data;
        notifyDataSetChanged();
        return this;
    }


    @Override
    public MassageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MassageViewHolder view = new MassageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_massage_system_list_item, null, false));
        return view;
    }

    @Override
    public void onBindViewHolder(MassageViewHolder holder, final int position) {

        // Final so the card click listener captures the message bound here.
        final SystemMassageEntity.ObjectBean bean = mData.get(position);
        holder.tv_content.setText(bean.getSubtitle());
        holder.tv_date.setText(bean.getPushTimeStr());
        holder.tv_tilte.setText(bean.getTitle());

        holder.cv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every tap, before the type switch, with the related id turned into text;
                // for example, 42 becomes "42".
                Utils.removeIdToPushIdList(String.valueOf(bean.getRelObjectId()));
                Intent intent = new Intent();

                int bizType = bean.getBizType();
                //1公告问题 2预约订单 3问诊 4代金券
                switch (bizType) {
                    // Types 0, 1 and any unlisted value go to the message detail screen with the
                    // message's own id. Types 2 and 3 send the related object's id under the same
                    // "id" key instead. Type 4 opens the coupon screen with no extra. Placing
                    // default among the cases does not change which branch a listed value takes.
                    case 0:
                    case 1:
                    default:
                        intent.setClass(mContext, SystemNewDetailActivity.class);
                        intent.putExtra("id",bean.getId());
                        break;
                    case 2:
                        intent.setClass(mContext, BookingOrderDetailsActivity.class);
                        intent.putExtra("id",bean.getRelObjectId());
                        break;
                    case 3:
                        intent.setClass(mContext, LineItemActivity.class);
                        intent.putExtra("id",bean.getRelObjectId());
                        break;
                    case 4:
                        intent.setClass(mContext, DiscountCouponActivity.class);
                        break;
                }



                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's text views, icon and card once per inflated row; the card is the click
     * target.
     */
    class MassageViewHolder extends RecyclerView.ViewHolder {

        TextView tv_tilte, tv_content, tv_date;
        ImageView icon;
        CardView cv_detail;

        public MassageViewHolder(View itemView) {
            super(itemView);

            tv_tilte = itemView.findViewById(R.id.tv_tilte);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_date = itemView.findViewById(R.id.tv_date);
            icon = itemView.findViewById(R.id.icon);
            cv_detail = itemView.findViewById(R.id.cv_detail);
        }
    }

}
