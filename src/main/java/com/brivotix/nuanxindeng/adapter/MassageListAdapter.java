/*
 * Fills a RecyclerView with a fixed ten rows of the item_massage_list_item layout. It holds no
 * data and onBindViewHolder sets nothing, so every row shows the layout as inflated.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivotix.nuanxindeng.R;

public class MassageListAdapter extends RecyclerView.Adapter<MassageListAdapter.MassageViewHolder> {

    private Context mContext;

    public MassageListAdapter(Context context){
        mContext = context;
    }
    @Override
    public MassageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MassageViewHolder view = new MassageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_massage_list_item, null, false));
        return view;
    }

    @Override
    public int getItemCount() {
        // Constant, independent of any data.
        return 10;
    }

    @Override
    public void onBindViewHolder(MassageViewHolder holder, final int position) {

    }

    /**
     * Keeps only the row view; it looks up no child views.
     */
    class MassageViewHolder extends RecyclerView.ViewHolder{

        public MassageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
