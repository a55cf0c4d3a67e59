/*
 * Lists audio search results, each row showing a cover image, title, brief text, update time and
 * visitor count. setData replaces the list and redraws it. Binding fills one row from one entry
 * and makes a tap on that row open the player screen for the entry. The tapped entry is identified
 * by its id, sent under the "id" extra.
 */
package com.brivotix.nuanxindeng.activity.home.adapter;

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
import com.brivotix.nuanxindeng.activity.academy.PlayerPageActivity;
import com.brivotix.nuanxindeng.fragment.entity.HotAudioEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class SearchAudioListAdapter extends RecyclerView.Adapter<SearchAudioListAdapter.AudioListHolder> {


    private Context mContext;

    /**
     * Stays null until setData is called. Meanwhile getItemCount returns zero, so onBindViewHolder
     * is never reached without data.
     */
    private List<HotAudioEntity.ObjectBean> mData;


    public SearchAudioListAdapter(Context context) {
        mContext = context;
    }

    public SearchAudioListAdapter setData(List<HotAudioEntity.ObjectBean> data) {

        mData = data;

        notifyDataSetChanged();

        return this;
    }

    @Override
    public AudioListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // No parent is given to inflate, so the item layout's root layout_* attributes are not
        // resolved against the RecyclerView.
        return new AudioListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audio_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(AudioListHolder holder, final int position) {

        // Declared final so the click listener captures the entry bound to this row at this
        // moment.
        final HotAudioEntity.ObjectBean bean = mData.get(position);

        Glide.with(mContext).load(bean.getImg()).apply(Utils.getGlideOptions()).into(holder.icon);

        holder.tv_audio_name.setText(bean.getTitle());
        holder.tv_describe.setText(bean.getBrief());
        holder.tv_time.setText(bean.getUpdateTime());
        // The count is followed by the suffix 阅读, so 120 visitors displays as "120阅读".
        holder.tv_read_num.setText(bean.getVisitors() + "阅读");

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on the entry captured at bind time, so a tap opens whichever item this
                // row showed when it was last bound.
                mContext.startActivity(new Intent(mContext, PlayerPageActivity.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class AudioListHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;
        private ImageView icon;
        private TextView tv_audio_name;
        private TextView tv_describe;
        private TextView tv_time;
        private TextView tv_read_num;


        public AudioListHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.item_layout);

            icon = itemView.findViewById(R.id.icon);

            tv_audio_name = itemView.findViewById(R.id.tv_audio_name);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_read_num = itemView.findViewById(R.id.tv_read_num);

        }
    }
}
