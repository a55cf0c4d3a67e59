/*
 * Shows the products of an order being settled as read-only rows with an image, name,
 * specification, price and quantity. The list comes in through setData, which redraws every row.
 * The rows have no click handling. setOnResult stores a callback and returns the adapter for
 * chaining.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.fragment.entity.ShopCartCommEntity;
import com.brivotix.nuanxindeng.interfaces.OnResult;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class OrderCleanAdapter extends RecyclerView.Adapter<OrderCleanAdapter.ShoppingCatViewhoulder> {

    private List<ShopCartCommEntity.ObjectBean> mData;
    private Context mContext;
    private OnResult mOnResult;
    private int headPosition = -1;
    private int footPosition = -1;

    public OrderCleanAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list and redraws all rows; passing null empties the view, because
     * getItemCount then returns zero.
     */
    public void setData(List<ShopCartCommEntity.ObjectBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public OrderCleanAdapter setOnResult(OnResult result) {
        mOnResult = result;
        return this;
    }

    @Override
    public ShoppingCatViewhoulder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView supplies the row's layout params.
        return new ShoppingCatViewhoulder(LayoutInflater.from(mContext).inflate(R.layout.item_order_clean_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(ShoppingCatViewhoulder holder, int position) {
        ShopCartCommEntity.ObjectBean item = mData.get(position);
        // Prefixes the price with the yuan sign, so a price of 25 shows as "¥25". The value is
        // printed exactly as its getter returns it, with no number formatting.
        holder.tv_price.setText("¥" + item.getPrice());
        holder.tv_commodity_name.setText(item.getProductName());
        holder.tv_specification.setText(item.getSpecification());
        Glide.with(mContext).load(item.getProductPic()).apply(Utils.getGlideOptions()).into(holder.icon);
        // Shows the amount as a multiplier, so an amount of 3 becomes "x3".
        holder.tv_number.setText("x"+item.getAmount());
    }

    @Override
    public int getItemCount() {
        // Null before setData is called, which gives an empty list.
        return mData == null ? 0 : mData.size();
    }

    class ShoppingCatViewhoulder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tv_price;
        TextView tv_commodity_name;
        TextView tv_specification;
        TextView tv_drug_description;
        TextView tv_number;

        /**
         * Finds each child view once when the holder is created.
         */
        public ShoppingCatViewhoulder(View item) {
            super(item);
            icon = (ImageView) item.findViewById(R.id.icon);
            tv_price = (TextView) item.findViewById(R.id.tv_price);
            tv_commodity_name = (TextView) item.findViewById(R.id.tv_commodity_name);
            tv_specification = (TextView) item.findViewById(R.id.tv_specification);
            tv_drug_description = (TextView) item.findViewById(R.id.tv_drug_description);
            tv_number = (TextView) item.findViewById(R.id.tv_number);
        }
    }
}
