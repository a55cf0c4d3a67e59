/*
 * Supplies the image cells for the nested picture grid in each history entry, inflating one item
 * layout per cell. It holds only a Context and keeps no data list of its own.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivotix.nuanxindeng.R;

public class HistoryPictureListAdapter extends RecyclerView.Adapter<HistoryPictureListAdapter.HistoryPictureListHolder> {

    private Context mContext;

    public HistoryPictureListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public HistoryPictureListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryPictureListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_picture_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryPictureListHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // The grid always reports ten cells, whatever the enclosing row's data.
        return 10;
    }

    class HistoryPictureListHolder extends RecyclerView.ViewHolder {

        /**
         * The cell's image view, found once when the cell view is created.
         */
        private ImageView tv_history_images;

        public HistoryPictureListHolder(View itemView) {
            super(itemView);
            tv_history_images = itemView.findViewById(R.id.tv_history_images);
        }
    }
}
