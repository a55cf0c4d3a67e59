/*
 * Fills a RecyclerView with a fixed ten rows of the merchandise news layout. The count does not
 * come from data, and onBindViewHolder sets nothing, so each row shows the layout as inflated. The
 * holder looks up the row's containers, image and three text views once, when the row is created.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;

public class MerchandiseNewsListAdapter extends RecyclerView.Adapter<MerchandiseNewsListAdapter.MerchandiseNewsListHolder> {


    private Context mContext;

    public MerchandiseNewsListAdapter(Context context){
        mContext = context;
    }

    @Override
    public MerchandiseNewsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MerchandiseNewsListHolder view = new MerchandiseNewsListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_merchandise_news_list_item, null, false));
        return view;
    }

    @Override
    public int getItemCount() {
        // Constant ten, since the adapter keeps no data list.
        return 10;
    }

    @Override
    public void onBindViewHolder(MerchandiseNewsListHolder holder, int position) {

    }

    /**
     * Caches six child views per inflated row; onBindViewHolder writes none of them.
     */
    class MerchandiseNewsListHolder extends RecyclerView.ViewHolder{
        private RelativeLayout bt_merchandise_news;
        private LinearLayout item_layout;
        private ImageView tv_commodity_images;
        private TextView tv_describe;
        private TextView tv_colour;
        private TextView tv_size;

        public MerchandiseNewsListHolder(View itemView) {
            super(itemView);

            bt_merchandise_news = (RelativeLayout) itemView.findViewById(R.id.bt_merchandise_news);
            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            tv_commodity_images = (ImageView) itemView.findViewById(R.id.tv_commodity_images);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_colour = (TextView) itemView.findViewById(R.id.tv_colour);
            tv_size = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }
}
