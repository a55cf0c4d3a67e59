/*
 * Lets the user pick one booking slot from a list of days. Each row shows a date with its week,
 * plus time views rebuilt on every bind from that day's timeList. A tap stores that day's date and
 * week and the tapped time in three adapter fields, then redraws all rows, so the old choice loses
 * its red and the new one gains it. Callers read the choice through the three getters, and a
 * single selection spans all days.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.entity.BookingTimeEntity;

import java.util.List;

/**
 * One row per bookable day, its times in a row beneath the date. Tapping a time selects it; the
 * selected time is drawn in red.
 */
public class SelectTimeListAdapter extends RecyclerView.Adapter<SelectTimeListAdapter.SelectTimeHolder> {

    private Context mContext;
    private List<BookingTimeEntity.ObjectBean> mData;
    /**
     * All three are empty strings until a tap, so a caller must check for empty before using the
     * choice.
     */
    private String select_date = "";
    private String select_time = "";
    private String select_week = "";

    public SelectTimeListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<BookingTimeEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public String getSelect_date() {
        return select_date;
    }

    public String getSelect_time() {
        return select_time;
    }

    public String getSelect_week() {
        return select_week;
    }

    @Override
    public SelectTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectTimeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectTimeHolder holder, int position) {
        final BookingTimeEntity.ObjectBean day = mData.get(position);
        holder.tv_date.setText(day.getDate() + " " + day.getWeek());
        // Clears the time views added by a previous bind. Holders are reused, so without this step
        // a recycled row would keep the earlier day's times and keep growing.
        holder.time_layout.removeAllViews();
        // Requires getTimeList() to be non-null; an empty list leaves the row with only its date.
        for (final BookingTimeEntity.ObjectBean.TimeListBean time : day.getTimeList()) {
            // Inflated against time_layout for layout params but not attached, because addView
            // below attaches it.
            TextView tv_time = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_select_time_text, holder.time_layout, false);
            tv_time.setText(time.getTime());
            // A match needs both date and time. For example, after picking 10:00 on one date,
            // 10:00 on the next date stays grey.
            boolean selected = day.getDate().equals(select_date) && time.getTime().equals(select_time);
            tv_time.setTextColor(mContext.getResources().getColor(selected ? R.color.red : R.color.black_666666));
            // The lambda captures this iteration's final day and time, so each view records its
            // own slot.
            tv_time.setOnClickListener(v -> {
                select_date = day.getDate();
                select_time = time.getTime();
                select_week = day.getWeek();
                // A full refresh is needed because the previously selected time may sit in another
                // row.
                notifyDataSetChanged();
            });
            holder.time_layout.addView(tv_time);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so no bind runs before setData.
        return mData == null ? 0 : mData.size();
    }

    class SelectTimeHolder extends RecyclerView.ViewHolder {

        private TextView tv_date;
        private LinearLayout time_layout;

        public SelectTimeHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            time_layout = itemView.findViewById(R.id.time_layout);
        }
    }
}
