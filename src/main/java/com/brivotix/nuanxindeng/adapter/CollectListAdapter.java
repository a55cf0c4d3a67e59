/*
 * Renders MyCollectEntity.ObjectBean items as RecyclerView rows, each with a Glide thumbnail, a
 * name, a yen price, a selection checkbox and a delete button. The owner supplies the list with
 * setData and shows or hides the checkboxes with setSelectMod, and both calls redraw every row.
 * The selected state lives on each bean rather than in the adapter, so it survives row recycling
 * and the caller can read it back from the list it passed in. Delete taps are not handled here:
 * the row's position goes to the OnResultInt set by setOnResultInt. A tap on the row body opens
 * CommodityDetailsActivity.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mall.CommodityDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.MyCollectEntity;
import com.brivotix.nuanxindeng.interfaces.OnResultInt;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.CollectListHolder> {
    /**
     * This is public and is read on every bind, so writing it directly instead of through
     * setSelectMod only takes effect when rows are next bound.
     */
    public boolean isSelectMod = false;
    private Context mContext;
    private List<MyCollectEntity.ObjectBean> mData;
    private OnResultInt mOnResultInt;

    public CollectListAdapter(Context context) {
        this.mContext = context;
    }

    public CollectListAdapter setOnResultInt(OnResultInt onResultInt) {
        this.mOnResultInt = onResultInt;
        return this;
    }

    /**
     * Rebinds every visible row so the checkboxes appear or disappear at once.
     */
    public CollectListAdapter setSelectMod(boolean selectMod) {
        isSelectMod = selectMod;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Keeps the caller's list itself, so the caller can read the isSelect flags from it
     * afterwards. A null list gives zero rows.
     */
    public CollectListAdapter setData(List<MyCollectEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public CollectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_collect_list_item, null, false);
        CollectListHolder myHolder = new CollectListHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(CollectListHolder holder, int position) {
        final MyCollectEntity.ObjectBean bean = mData.get(position);
        Glide.with(mContext)
                .load(bean.getThumbnailPic())
                .apply(Utils.getGlideOptions())
                .into(holder.icon);
        holder.tv_commodity_name.setText(bean.getName());
        holder.tv_price.setText("¥" + bean.getPrice());
        // Visibility follows the mode, but the checked or unchecked image below is set in both
        // cases, so a row is already correct when the mode turns on.
        if (isSelectMod) {
            holder.img_select.setVisibility(View.VISIBLE);
        } else {
            holder.img_select.setVisibility(View.GONE);
        }
        if (bean.isSelect()) {
            holder.img_select.setBackgroundResource(R.drawable.check_blue_on);
        } else {
            holder.img_select.setBackgroundResource(R.drawable.check_blue_off);
        }
        holder.bt_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's own flag and then redraws all rows, so the drawn check stays in
                // step with the data even for recycled holders.
                bean.setSelect(!bean.isSelect());
                notifyDataSetChanged();
            }
        });
        holder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound. The listener must be set
                // before the first tap, and it decides what removal means.
                mOnResultInt.onResult(position);
            }
        });

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bean's product id, not its own id, under the "commodityId" extra;
                // CommodityGridAdapter puts getId() under the same key.
                mContext.startActivity(new Intent(mContext, CommodityDetailsActivity.class)
                        .putExtra("commodityId", bean.getProductId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class CollectListHolder extends RecyclerView.ViewHolder {

        private FrameLayout bt_select;
        private LinearLayout item_layout;
        private TextView tv_drug_description;
        private ImageView icon;
        private TextView tv_commodity_name;
        private TextView tv_price;
        private TextView bt_delete;
        private ImageView img_select;

        public CollectListHolder(View itemView) {
            super(itemView);

            bt_select = (FrameLayout) itemView.findViewById(R.id.bt_select);
            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            tv_drug_description = (TextView) itemView.findViewById(R.id.tv_drug_description);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            tv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            bt_delete = (TextView) itemView.findViewById(R.id.bt_delete);
        }
    }
}
