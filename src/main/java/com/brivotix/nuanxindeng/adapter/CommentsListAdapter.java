/*
 * Shows ten rows of the item_comments_list_item layout with no data bound, so every row appears
 * exactly as inflated.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivotix.nuanxindeng.R;

public class CommentsListAdapter extends RecyclerView.Adapter<CommentsListAdapter.CommentsListHolder> {

    private Context mContext;

    public CommentsListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CommentsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_comments_list_item, null, false);
        CommentsListHolder myHolder = new CommentsListHolder(view);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and does not depend on any data.
        return 10;
    }

    @Override
    public void onBindViewHolder(CommentsListHolder holder, int position) {
    }

    class CommentsListHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;

        public CommentsListHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);

        }
    }
}
