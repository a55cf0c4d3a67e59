/*
 * Renders audio entries as rows showing a cover image (loaded with Glide), title, brief, update
 * time and a read count. Tapping a row opens PlayerPageActivity with the entry's id in the "id"
 * extra. setData swaps in the whole list and redraws every row. A null list shows no rows.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

/**
 * 语音列表
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioListHolder> {


    private List<HotAudioEntity.ObjectBean> mData;
    private Context mContext;

    public AudioListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and returns this adapter so calls can be chained.
     */
    public AudioListAdapter setData(List<HotAudioEntity.ObjectBean> data) {
        this.mData = data;
        notifyDataSetChanged();
        return AudioListAdapter.this;
    }

    @NonNull
    @Override
    public AudioListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_* attributes are not applied
        // against the RecyclerView.
        AudioListHolder audioListHolder = new AudioListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audio_list_item, null, false));
        return audioListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AudioListHolder audioListHolder, int i) {
        final HotAudioEntity.ObjectBean bean = mData.get(i);
        Glide.with(mContext).load(bean.getImg()).apply(Utils.getGlideOptions()).into(audioListHolder.icon);
        audioListHolder.tv_audio_name.setText(bean.getTitle());
        audioListHolder.tv_describe.setText(bean.getBrief());
        audioListHolder.tv_time.setText(bean.getUpdateTime());
        // The visitor count is joined to the suffix, so 12 shows "12阅读".
        audioListHolder.tv_read_num.setText(bean.getVisitors() + "阅读");
        audioListHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the bean of this bind, and each rebind replaces it.
                mContext.startActivity(new Intent(mContext, PlayerPageActivity.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData gives a list.
        return mData == null ? 0 : mData.size();
    }

    class AudioListHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private ImageView icon;
        private TextView tv_audio_name;
        private TextView tv_describe;
        private TextView tv_time;
        private TextView tv_read_num;

        public AudioListHolder(@NonNull View itemView) {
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
