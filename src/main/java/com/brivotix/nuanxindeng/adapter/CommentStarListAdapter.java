/*
 * Lists DoctorCommentEntity comments as rows with a star rating, the comment text, its creation
 * time, the author's nickname and an avatar loaded by Glide. setData swaps the list and redraws
 * every row. Nothing else is held and no taps are handled.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.entity.DoctorCommentEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

//带评分的评价列表
public class CommentStarListAdapter extends RecyclerView.Adapter<CommentStarListAdapter.CommentListHolder> {
    private Context mContext;
    private List<DoctorCommentEntity.ObjectBean.CommentsBean> mData;

    public CommentStarListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself; later edits to that list appear only after another notify
     * call.
     */
    public CommentStarListAdapter setData(List<DoctorCommentEntity.ObjectBean.CommentsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public CommentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_comment_star_list_item, null, false);
        CommentListHolder myHolder = new CommentListHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(CommentListHolder holder, int position) {
        DoctorCommentEntity.ObjectBean.CommentsBean bean = mData.get(position);
        // The rate is passed straight to the rating bar, so how many stars fill depends on the
        // star count and step the bar has in the layout.
        holder.star_num.setRating(bean.getRate());
        holder.tv_comment_context.setText(bean.getContent());
        holder.tv_date.setText(bean.getCreateTime());
        holder.tv_name.setText(bean.getNickName());
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(Utils.getGlideOptions())
                .into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has been given a non-null list.
        return mData == null ? 0 : mData.size();
    }

    class CommentListHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;
        private ImageView icon;
        private TextView tv_name;
        private AppCompatRatingBar star_num;
        private TextView tv_comment_context;
        private TextView tv_date;

        public CommentListHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            star_num = (AppCompatRatingBar) itemView.findViewById(R.id.star_num);
            tv_comment_context = (TextView) itemView.findViewById(R.id.tv_comment_context);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

        }
    }
}
