/*
 * Lists the products of an order for evaluation. setData stores the list and sets five stars on
 * every bean. onBindViewHolder points a holder at its product and fills the views. Each holder's
 * listeners are made once and write into whatever bean the holder currently holds, so after
 * recycling, the edits go to the newly bound product. The ratings and texts live only in the
 * beans; the adapter keeps no copy of them.
 */
package com.brivotix.nuanxindeng.activity.mine.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.OrderDetailEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * One row per product to evaluate. The rating bar and the text box write straight into the
 * product's bean (starNum, commentContext), where the activity reads them back.
 */
public class EvaluteListAdapter extends RecyclerView.Adapter<EvaluteListAdapter.EvaluteListHolder> {

    private Context mContext;
    /**
     * Null until setData is called, so getItemCount returns 0 before then.
     */
    private List<OrderDetailEntity.ObjectBean.ProductListBean> mData;

    public EvaluteListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Every product starts at five stars, as its rating bar shows.
     */
    public void setData(List<OrderDetailEntity.ObjectBean.ProductListBean> mData) {
        // The list must not be null, because the loop below iterates it at once.
        this.mData = mData;
        // Resets ratings already stored on these beans, so calling setData again discards earlier
        // stars.
        for (OrderDetailEntity.ObjectBean.ProductListBean bean : mData) {
            bean.setStarNum(5);
        }
        notifyDataSetChanged();
    }

    @Override
    public EvaluteListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluteListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evalute_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(EvaluteListHolder holder, int position) {
        OrderDetailEntity.ObjectBean.ProductListBean data = mData.get(position);
        // The listeners write into holder.bean, so it is set before the views are filled.
        holder.bean = data;
        Glide.with(mContext).load(data.getProductImg()).apply(Utils.getGlideOptions()).into(holder.icon);
        holder.tv_name.setText(data.getProductName());
        holder.tv_specification.setText(data.getSpecification());
        // setRating and setText also fire the listeners, which write the value just read back into
        // the same bean, so nothing changes.
        holder.star_num.setRating(data.getStarNum());
        holder.ed_comment.setText(data.getCommentContext());
    }

    @Override
    public int getItemCount() {
        // Guards against the null list that exists before setData.
        return mData == null ? 0 : mData.size();
    }

    class EvaluteListHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on every bind; both listeners read it when they fire, not when they are
         * created.
         */
        private OrderDetailEntity.ObjectBean.ProductListBean bean;
        private ImageView icon;
        private TextView tv_name;
        private TextView tv_specification;
        private RatingBar star_num;
        private EditText ed_comment;

        public EvaluteListHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_specification = itemView.findViewById(R.id.tv_specification);
            star_num = itemView.findViewById(R.id.star_num);
            ed_comment = itemView.findViewById(R.id.ed_comment);
            // fromUser is ignored, so changes made in code are stored too.
            star_num.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> bean.setStarNum(rating));
            ed_comment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the full text after each edit; an emptied box stores "".
                    bean.setCommentContext(s.toString());
                }
            });
        }
    }
}
