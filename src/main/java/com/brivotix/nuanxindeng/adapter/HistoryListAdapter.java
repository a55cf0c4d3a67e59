/*
 * Lists history entries with avatar, name, date and rich-text content, and gives each row a
 * three-column picture grid. setData stores the list, redraws and returns the adapter for
 * chaining. Each bind creates a new GridLayoutManager and a new HistoryPictureListAdapter for the
 * nested RecyclerView, so the picture grid is built afresh whenever a row is bound.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.HistoryListEntity;
import com.brivotix.nuanxindeng.util.Utils;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryListHolder> {

    private Context mContext;
    private List<HistoryListEntity.ObjectBean.AfterHistoryListBean> mData;

    public HistoryListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public HistoryListAdapter setData(List<HistoryListEntity.ObjectBean.AfterHistoryListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();

        return this;
    }

    @Override
    public HistoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the other adapters here, this one inflates against the parent without attaching,
        // so the RecyclerView's layout params apply to the row root.
        return new HistoryListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryListHolder holder, final int position) {

        final HistoryListEntity.ObjectBean.AfterHistoryListBean data = mData.get(position);

        Glide.with(mContext).load(data.getAvatar()).apply(Utils.getGlideOptions()).into(holder.icon);
        holder.tv_name.setText(data.getName());
        holder.tv_date.setText(data.getCreateTime());

        // Prepares RichText's cache directory on every bind, before the render below.
        RichText.initCacheDir(mContext);

        // Renders the clerk field as rich text into tv_context, with this adapter registered as
        // the render's tag.
        RichText.from(data.getClerk()).bind(this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(holder.tv_context);

        // The nested RecyclerView needs its own layout manager; the 3 sets the column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        holder.history_picture_list.setLayoutManager(gridLayoutManager);
        // The nested adapter is given only the Context and nothing from this row's data.
        holder.history_picture_list.setAdapter(new HistoryPictureListAdapter(mContext));
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds every row view once per created view; onBindViewHolder writes only to icon, tv_name,
     * tv_date, tv_context and history_picture_list.
     */
    class HistoryListHolder extends RecyclerView.ViewHolder {
        private LinearLayout consultation;
        private RecyclerView history_picture_list;
        private CircleImageView icon;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_state;
        private TextView tv_type;
        private TextView tv_price;
        private TextView tv_reason;
        private TextView tv_details;
        private TextView tv_context;

        public HistoryListHolder(View itemView) {
            super(itemView);
            consultation = itemView.findViewById(R.id.consultation);
            history_picture_list = itemView.findViewById(R.id.history_picture_list);
            icon = itemView.findViewById(R.id.icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_context = itemView.findViewById(R.id.tv_context);
        }
    }
}
