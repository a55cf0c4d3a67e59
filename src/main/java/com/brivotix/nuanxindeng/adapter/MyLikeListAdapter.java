/*
 * Shows the user's liked items in a RecyclerView and opens a detail screen when one is tapped. The
 * owner builds it with a Context and then calls setmData to hand over the list. Until that call,
 * getItemCount reports zero and nothing is bound. Each bind fills one inflated row from the bean
 * at that position and installs a click listener whose target screen depends on the bean's type.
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
import com.brivotix.nuanxindeng.activity.academy.ArticleDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.PlayerPageActivity;
import com.brivotix.nuanxindeng.activity.academy.VideoDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.MyLikeListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class MyLikeListAdapter extends RecyclerView.Adapter<MyLikeListAdapter.MyLikeListHolder> {

    /**
     * Holds the list given to setmData without copying it; null means there are no rows.
     */
    private List<MyLikeListEntity.ObjectBean> mData;
    /**
     * Used to inflate rows, to run Glide image loads and to start the detail activities.
     */
    private Context mContext;

    public MyLikeListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Swaps in the whole list and redraws every row, since no per-item change notifications are
     * sent.
     */
    public void setmData(List<MyLikeListEntity.ObjectBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyLikeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies the row's layout params in place
        // of those on the XML root.
        return new MyLikeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_like_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(MyLikeListHolder holder, int position) {
        MyLikeListEntity.ObjectBean bean = mData.get(position);
        // Text and image are filled only for a non-null bean; a recycled row otherwise keeps what
        // it last showed.
        if (bean != null) {
            holder.tv_title.setText(bean.getTitle());
            Glide.with(mContext).load(bean.getImg()).apply(Utils.getGlideOptions()).into(holder.icon);
            holder.tv_describe.setText(bean.getBrief());
            holder.tv_time.setText(bean.getPublishTime());
            holder.tv_visitors.setText(bean.getVisitors() + "");
        }
        // A new listener is set on every bind, replacing the one left on a recycled row, so a tap
        // always uses the bean for this position.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type picks the screen: 1 opens the article page with the id and the cover
                // image, 2 the video details page, and 3 the player page. Any other value does
                // nothing. All three pass getArticleId under "id".
                switch (bean.getType()) {
                    case 1:
                        mContext.startActivity(new Intent(mContext, ArticleDetailsActivity.class)
                                .putExtra("id",bean.getArticleId())
                                .putExtra("cover", bean.getImg()));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class)
                                .putExtra("id", bean.getArticleId()));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, PlayerPageActivity.class)
                                .putExtra("id", bean.getArticleId()));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set, so RecyclerView never calls onBindViewHolder
        // with a null list.
        return mData == null ? 0 : mData.size();
    }

    class MyLikeListHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private ImageView icon;
        private TextView tv_describe;
        private TextView tv_time;
        private TextView tv_visitors;
        private LinearLayout item_layout;

        /**
         * Looks up each child view once per holder, so binds don't search the row again.
         */
        public MyLikeListHolder(View item) {
            super(item);
            tv_title = (TextView) item.findViewById(R.id.tv_title);
            icon = (ImageView) item.findViewById(R.id.icon);
            tv_describe = (TextView) item.findViewById(R.id.tv_describe);
            tv_time = (TextView) item.findViewById(R.id.tv_time);
            tv_visitors = (TextView) item.findViewById(R.id.tv_visitors);
            item_layout = (LinearLayout) item.findViewById(R.id.item_layout);
        }
    }
}
