/*
 * Shows a ledger of money movements, each row holding a signed amount, a cause text and a creation
 * date. Tapping a row opens ChargeMoneyActivity with the entry id. The caller builds the adapter
 * with a Context and passes the list through setData; onBindViewHolder builds each row from the
 * bean at its position.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.account.ChargeMoneyActivity;
import com.brivotix.nuanxindeng.activity.account.entity.FinancialDetailEntity;

import java.util.List;

public class FinancialDetailsListAdapter extends RecyclerView.Adapter<FinancialDetailsListAdapter.FinancialDetailsListHolder> {

    private Context mContext;

    private List<FinancialDetailEntity.ObjectBean> mData;

    public FinancialDetailsListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference that getItemCount and onBindViewHolder read.
     */
    public void setData(List<FinancialDetailEntity.ObjectBean> mData) {
        notifyDataSetChanged();
        this.mData = mData;
    }

    @Override
    public FinancialDetailsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FinancialDetailsListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_financial_details_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(FinancialDetailsListHolder holder, int position) {

        final FinancialDetailEntity.ObjectBean data = mData.get(position);

        // userType 1 is shown as income with a plus sign, and any other value as an outgoing
        // amount with a minus sign; for example, amount 30 with userType 2 shows -30.
        if (data.getUserType() == 1) {
            holder.tv_price.setText("+" + data.getAmount());
        } else {
            holder.tv_price.setText("-" + data.getAmount());
        }

        holder.buy_curriculum.setText(data.getUserCauseStr());

        holder.tv_time.setText(data.getCreateDate());

        // Each bind replaces the listener and captures this bind's bean, so a recycled row opens
        // the entry it currently shows.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, ChargeMoneyActivity.class);
                // The entry id travels under the key id.
                intent.putExtra("id", data.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the four child views, found once when a row view is created.
     */
    class FinancialDetailsListHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item_layout;
        private TextView buy_curriculum;
        private TextView tv_price;
        private TextView tv_time;

        public FinancialDetailsListHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.item_layout);
            buy_curriculum = itemView.findViewById(R.id.buy_curriculum);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
