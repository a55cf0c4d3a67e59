/*
 * Renders logistics tracking entries. Each row shows the event text, an icon and the event time
 * split into separate month-day and hour-minute views. The icon is the done mark when the text
 * contains "签收"; otherwise it is the in-transit mark. setData replaces the list and redraws all
 * rows.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.LogisticsInfoEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 物流信息
 *
 */
public class CheckTheLogisticsAdapter extends RecyclerView.Adapter<CheckTheLogisticsAdapter.CheckTheLogisticsHolder> {
    private Context mContext;
    private List<LogisticsInfoEntity.ObjectBean.DataBean> mData;

    public CheckTheLogisticsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list reference; a null list shows no rows.
     */
    public void setData(List<LogisticsInfoEntity.ObjectBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheckTheLogisticsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CheckTheLogisticsHolder checkTheLogisticsHolder = new CheckTheLogisticsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_check_the_logistics_list_item, null, false));
        return checkTheLogisticsHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckTheLogisticsHolder checkTheLogisticsHolder, int i) {
        LogisticsInfoEntity.ObjectBean.DataBean bean = mData.get(i);
        checkTheLogisticsHolder.tv_logistics_info.setText(bean.getContext());
        // This is a plain substring test, so any entry mentioning "签收" gets the done icon.
        if (bean.getContext().contains("签收")) {
            checkTheLogisticsHolder.img_state.setBackgroundResource(R.mipmap.f_icon_ok);
        } else {
            checkTheLogisticsHolder.img_state.setBackgroundResource(R.mipmap.ic_logistics_state);
        }
        // The time must match the full pattern below. On a ParseException the date and time views
        // are cleared for this bind.
        try {
            String timeStr = bean.getTime();
            Date date = null;
            // The formatters are created on each bind. Parsing and formatting use the same default
            // time zone, so the printed fields match the input.
            SimpleDateFormat allFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 小写的mm表示的是分钟
            date = allFormat.parse(timeStr);
            // Keeps only month and day, each two digits.
            DateFormat dateFormat = new SimpleDateFormat("MM-dd");
            // Keeps hour and minute and drops seconds; for example, a time of 14:05:30 shows
            // 14:05.
            DateFormat timeFormat = new SimpleDateFormat("HH:mm");
            checkTheLogisticsHolder.tv_date.setText(dateFormat.format(date));
            checkTheLogisticsHolder.tv_time.setText(timeFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing the views stops a reused holder from showing the previous row's time.
            checkTheLogisticsHolder.tv_date.setText("");
            checkTheLogisticsHolder.tv_time.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class CheckTheLogisticsHolder extends RecyclerView.ViewHolder {
        /**
         * These views are package-private so the outer adapter can set them directly.
         */
        TextView tv_date;
        TextView tv_time;
        TextView tv_logistics_info;
        ImageView img_state;

        public CheckTheLogisticsHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_logistics_info = itemView.findViewById(R.id.tv_logistics_info);
            img_state = itemView.findViewById(R.id.img_state);
        }
    }


}
