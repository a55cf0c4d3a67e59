/*
 * Binds evaluation rows to a RecyclerView, one row per CommentListBean. setmData swaps the list
 * and setComment flips a single flag for the whole adapter; both call notifyDataSetChanged, so
 * every visible row is bound again. onBindViewHolder writes rating, text and date even when the
 * comment block is hidden, so flipping the flag needs no reload of data. When no list has been
 * set, the adapter reports zero rows.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AssessmentCentreListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * Products to evaluate, or already evaluated: with comment set, each row also shows its rating,
 * text and date.
 */
public class AssessmentCenterListAdapter extends RecyclerView.Adapter<AssessmentCenterListAdapter.AssessmentCenterHolder> {

    private Context mContext;
    private List<AssessmentCentreListEntity.ObjectBean.CommentListBean> mData;
    /**
     * One flag for every row, not per item; the default false hides each row's comment block.
     */
    private boolean comment;

    public AssessmentCenterListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear only after another
     * notify call.
     */
    public void setmData(List<AssessmentCentreListEntity.ObjectBean.CommentListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after setmData, since each call triggers its own full rebind.
     */
    public void setComment(boolean comment) {
        this.comment = comment;
        notifyDataSetChanged();
    }

    @Override
    public AssessmentCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentCenterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_assessment_center_item, null, false));
    }

    @Override
    public void onBindViewHolder(AssessmentCenterHolder holder, int position) {
        // Relies on position being less than mData.size(), which holds because getItemCount
        // reports that size.
        AssessmentCentreListEntity.ObjectBean.CommentListBean data = mData.get(position);
        // Utils.getGlideOptions() supplies the request options applied to the product image.
        Glide.with(mContext).load(data.getProductImg()).apply(Utils.getGlideOptions()).into(holder.icon);
        holder.tv_name.setText(data.getProductName());
        holder.tv_specification.setText(data.getSpecification());
        // Visibility is set on every bind because holders are reused; without this, a recycled row
        // could keep the previous row's state.
        holder.comment_layout.setVisibility(comment ? View.VISIBLE : View.GONE);
        // Filled even when the block is hidden, so toggling comment needs only the rebind that
        // setComment already triggers.
        holder.star_num.setRating(data.getRate());
        holder.tv_context.setText(data.getContent());
        holder.tv_date.setText(data.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs before setmData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Each view is looked up once when the holder is created, so a bind only sets values.
     */
    class AssessmentCenterHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView tv_name;
        private TextView tv_specification;
        private LinearLayout comment_layout;
        private RatingBar star_num;
        private TextView tv_context;
        private TextView tv_date;

        public AssessmentCenterHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_specification = itemView.findViewById(R.id.tv_specification);
            comment_layout = itemView.findViewById(R.id.comment_layout);
            star_num = itemView.findViewById(R.id.star_num);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
