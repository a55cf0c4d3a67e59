/*
 * Binds CommentListEntity.ObjectBean comments into rows showing the commenter's avatar, nickname,
 * text and time, plus a reply block for items whose state is 2. setData replaces the list and
 * redraws every row. The adapter holds no other state and sets no click handlers.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.academy.entity.CommentListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentListHolder> {
    private Context mContext;
    private List<CommentListEntity.ObjectBean> mData;

    public CommentListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself, so later edits to that list appear only after another
     * notify call.
     */
    public CommentListAdapter setData(List<CommentListEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public CommentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_comment_list_item, null, false);
        CommentListHolder myHolder = new CommentListHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(CommentListHolder holder, int position) {
        CommentListEntity.ObjectBean bean = mData.get(position);

        holder.tv_nickname.setText(bean.getNickName());
        // The avatar is loaded into the ImageView held in the holder's tv_doctor field.
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(Utils.getGlideOptions())
                .into(holder.tv_doctor);
        holder.tv_context.setText(bean.getContent());
        holder.tv_date.setText(bean.getCreateTime());
        // Only state 2 fills and shows the reply text and reply time; every other state hides the
        // block. The else branch matters because holders are reused, so a row that once showed a
        // reply would otherwise keep it.
        if (bean.getState() == 2) {
            holder.layout_reply.setVisibility(View.VISIBLE);
            holder.tv_reply_context.setText(bean.getReplyContent());
            holder.tv_reply_date.setText(bean.getReplyTime());
        } else {
            holder.layout_reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, this reports zero rows, so
        // onBindViewHolder is never reached without data.
        return mData == null ? 0 : mData.size();
    }

    class CommentListHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;
        private ImageView tv_doctor;
        private TextView tv_nickname;
        private TextView tv_context;
        private TextView tv_date;
        private TextView tv_reply_context;
        private TextView tv_reply_date;
        private LinearLayout layout_reply;

        public CommentListHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            tv_doctor = (ImageView) itemView.findViewById(R.id.tv_doctor);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_reply_context = (TextView) itemView.findViewById(R.id.tv_reply_context);
            tv_reply_date = (TextView) itemView.findViewById(R.id.tv_reply_date);
            layout_reply = (LinearLayout) itemView.findViewById(R.id.layout_reply);

        }
    }
}
