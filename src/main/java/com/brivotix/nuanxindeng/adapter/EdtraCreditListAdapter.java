/*
 * Lists articles in a RecyclerView with cover image, title, an HTML-rendered summary, update time
 * and visitor count, and opens the article detail screen on tap. Callers pass a Context and then
 * supply data with setData, which redraws all rows and returns the adapter for chaining. The whole
 * row and the rendered summary carry the same click action, which sends the article id and cover
 * image URL as extras.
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
import com.brivotix.nuanxindeng.activity.academy.entity.ArticleListEntity;
import com.brivotix.nuanxindeng.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class EdtraCreditListAdapter extends RecyclerView.Adapter<EdtraCreditListAdapter.EdtraCreditListHolder> {

    private Context mContext;

    private List<ArticleListEntity.ObjectBean> mData;

    public EdtraCreditListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list reference and redraws every row; null yields an empty list through
     * getItemCount.
     */
    public EdtraCreditListAdapter setData(List<ArticleListEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public EdtraCreditListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new EdtraCreditListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edtra_credit_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(EdtraCreditListHolder holder, int position) {

        final ArticleListEntity.ObjectBean data = mData.get(position);

        // Cover images use Utils.getGlideOptions_20, which takes the Context, instead of the plain
        // getGlideOptions that the doctor and history lists use.
        Glide.with(mContext).load(data.getImg()).apply(Utils.getGlideOptions_20(mContext)).into(holder.icon);
        holder.tv_article_name.setText(data.getTitle());

        // Prepares RichText's cache directory before the render below; this runs on every bind.
        RichText.initCacheDir(mContext);

        // Renders the article's content markup into the summary view; bind(this) registers the
        // render with this adapter as its tag, and the size call passes the int extremes for width
        // and height.
        RichText.from(data.getContent()).bind(this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(holder.tv_describe);

        holder.tv_time.setText(data.getUpdateTime());
        // Joins the visitor count to a fixed suffix; for example, 120 visitors shows as 120阅读.
        holder.tv_read_num.setText(data.getVisitors() + "阅读");

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent().setClass(mContext, ArticleDetailsActivity.class).putExtra("id", data.getId()).putExtra("cover", data.getImg()));
            }
        });

        // Gives the summary view the same action as the row, so a tap on the rendered text also
        // opens the article with the same id and cover extras.
        holder.tv_describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent().setClass(mContext, ArticleDetailsActivity.class).putExtra("id", data.getId()).putExtra("cover", data.getImg()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    class EdtraCreditListHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private ImageView icon;
        private TextView tv_article_name;
        private TextView tv_describe;
        private TextView tv_time;
        private TextView tv_read_num;

        public EdtraCreditListHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon = itemView.findViewById(R.id.icon);
            tv_article_name = itemView.findViewById(R.id.tv_article_name);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_read_num = itemView.findViewById(R.id.tv_read_num);
        }
    }
}
