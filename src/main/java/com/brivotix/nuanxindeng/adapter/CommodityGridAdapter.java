/*
 * Binds CommodityListEntity.ObjectBean products into grid cells with a cover image, a title, a
 * two-decimal price, a struck-through line price and a capped sales count. Products of type 1 get
 * a plain title; every other type gets the ic_prescription image placed in front of the name. A
 * tap first calls Utils.goLogin and opens CommodityDetailsActivity with the bean's id only when
 * that call returns true. setData replaces the list and redraws every cell.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mall.CommodityDetailsActivity;
import com.brivotix.nuanxindeng.activity.mall.entity.CommodityListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class CommodityGridAdapter extends RecyclerView.Adapter<CommodityGridAdapter.CommodityViewHolder> {
    private Context mContext;
    private List<CommodityListEntity.ObjectBean> mData;

    public CommodityGridAdapter(Context context) {
        this.mContext = context;
    }

    public CommodityGridAdapter setData(List<CommodityListEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_commodity_grid_item, null, false);
        CommodityViewHolder myHolder = new CommodityViewHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position) {
        final CommodityListEntity.ObjectBean bean = mData.get(position);
        Glide.with(mContext)
                .load(bean.getThumbnailPic())
                .apply(Utils.getGlideOptions())
                .into(holder.cover);
        if (bean.getType() == 1) {
            holder.tv_tilte.setText(bean.getName());
        } else {
            // The name gets two leading spaces. The image span replaces only the first one (range
            // 0 to 1), and the second keeps a gap before the name; for a name "X" the text is "
            // X" and the icon covers index 0.
            SpannableString spanString = new SpannableString("  " + bean.getName());
            final Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_prescription);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

            // ImageSpan draws the drawable at its bounds, so they are set here, from Utils.sp2px
            // applied to 28 and 15, before the text is shown.
            drawable.setBounds(0, 0,
                    Utils.sp2px(mContext, 28),
                    Utils.sp2px(mContext, 15));
            spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_tilte.setText(spanString);
        }
        // The "0.00" pattern always gives two decimals, so 12.5 shows as "¥12.50". The line price
        // below is appended without formatting.
        DecimalFormat free = new DecimalFormat("0.00");
        holder.tv_price.setText("¥" + free.format(bean.getPrice()));
        holder.old_price.setText("¥" + bean.getLinePrice());
        int saleCount = bean.getSaleCount();
        // Counts above 999 are capped: 1500 shows "已售999+", while 999 shows "已售999".
        if (saleCount > 999) {
            holder.tv_sales_num.setText("已售" + 999 + "+");
        } else {
            holder.tv_sales_num.setText("已售" + saleCount);
        }
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's Context to be an Activity; otherwise the tap
                // throws ClassCastException.
                if (Utils.goLogin((Activity) mContext)) {
                    Intent gotoNext = new Intent();
                    gotoNext.putExtra("commodityId", bean.getId());
                    gotoNext.setClass(mContext, CommodityDetailsActivity.class);
                    mContext.startActivity(gotoNext);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class CommodityViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private TextView tv_tilte;
        private ImageView cover;
        private TextView tv_price;
        private TextView tv_sales_num;
        private TextView old_price;

        public CommodityViewHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            tv_tilte = (TextView) itemView.findViewById(R.id.tv_tilte);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_sales_num = (TextView) itemView.findViewById(R.id.tv_sales_num);
            old_price = (TextView) itemView.findViewById(R.id.old_price);
            // ORs the strike-through bit into the existing paint flags so the other flags are
            // kept. This is done once per holder because the flag persists across rebinds.
            old_price.getPaint().setFlags(old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }
}
