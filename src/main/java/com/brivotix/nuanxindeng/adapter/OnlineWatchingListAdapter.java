/*
 * Lists video entries built from HotAudioEntity beans and opens the video details screen for the
 * one that is tapped. setData swaps in the list, triggers a full redraw and returns the adapter so
 * the call can be chained after construction. Each bind loads the cover with Glide and fills the
 * title, brief, update time and visitor count. It then sets a click listener keyed by the bean's
 * id.
 */
package com.brivotix.nuanxindeng.adapter;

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
import com.brivotix.nuanxindeng.activity.academy.VideoDetailsActivity;
import com.brivotix.nuanxindeng.fragment.entity.HotAudioEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class OnlineWatchingListAdapter extends RecyclerView.Adapter<OnlineWatchingListAdapter.OnlineWatchingListHolder> {

    private List<HotAudioEntity.ObjectBean> mData;
    private Context mContext;

    public OnlineWatchingListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns this, so a caller can create the adapter and set its data in one expression.
     */
    public OnlineWatchingListAdapter setData(List<HotAudioEntity.ObjectBean> list) {
        mData = list;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public OnlineWatchingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView assigns the row's layout params.
        return new OnlineWatchingListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_online_watching_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(OnlineWatchingListHolder holder, int position) {
        HotAudioEntity.ObjectBean bean = mData.get(position);
        Glide.with(mContext).load(bean.getImg()).apply(Utils.getGlideOptions_20(mContext)).into(holder.icon);
        holder.tv_video_name.setText(bean.getTitle());
        holder.tv_describe.setText(bean.getBrief());
        holder.tv_time.setText(bean.getUpdateTime());
        // The visitor count is followed directly by the label text, so 12 visitors shows as
        // "12阅读".
        holder.tv_read_num.setText(bean.getVisitors()+"阅读");
        // Replaced on every bind, so a recycled row opens the video for its current bean. That
        // bean's getId value is passed under "id".
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class)
                .putExtra("id",bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a non-null list.
        return mData == null ? 0 : mData.size();
    }

    class OnlineWatchingListHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private ImageView icon;
        private TextView tv_video_name;
        private TextView tv_describe;
        private TextView tv_time;
        private TextView tv_read_num;

        public OnlineWatchingListHolder(View item) {
            super(item);
            item_layout=(LinearLayout)item.findViewById(R.id.item_layout);
            icon = (ImageView) item.findViewById(R.id.icon);
            tv_video_name = (TextView) item.findViewById(R.id.tv_video_name);
            tv_describe = (TextView) item.findViewById(R.id.tv_describe);
            tv_time = (TextView) item.findViewById(R.id.tv_time);
            tv_read_num = (TextView) item.findViewById(R.id.tv_read_num);
        }
    }
}
