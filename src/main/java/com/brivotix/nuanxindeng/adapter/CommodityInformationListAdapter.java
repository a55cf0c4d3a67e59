/*
 * Shows ten rows of the item_commodity_information_list_item layout. The holder looks up the icon,
 * name, price, description and row views, but onBindViewHolder writes nothing into them, so every
 * row shows the layout's own content.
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

import com.brivotix.nuanxindeng.R;

public class CommodityInformationListAdapter extends RecyclerView.Adapter<CommodityInformationListAdapter.CommodityInformationListHolder> {

    private Context mContext;

    public CommodityInformationListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CommodityInformationListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_commodity_information_list_item, null, false);
        CommodityInformationListHolder myHolder = new CommodityInformationListHolder(view);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        // A fixed count of ten that does not depend on any data source.
        return 10;
    }

    @Override
    public void onBindViewHolder(CommodityInformationListHolder holder, int position) {


    }

    class CommodityInformationListHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView tv_commodity_name;
        private TextView tv_price;
        private TextView tv_describe;
        private TextView tv_num;
        private LinearLayout item_layout;

        public CommodityInformationListHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            tv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
