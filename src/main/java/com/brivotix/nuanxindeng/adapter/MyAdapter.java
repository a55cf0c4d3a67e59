/*
 * Shows a list of strings under one header row. Position 0 is the header and position n shows
 * element n - 1 of dataList, so there is always one more row than strings. getItemViewType picks
 * the holder type with isHeader, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts by the same test, so all three must stay in agreement. Both row types
 * inflate the same layout; the header only hides its text.
 */
package com.brivotix.nuanxindeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {


    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    /**
     * Must not be null, because getItemCount reads its size without a check, whether it came from
     * the constructor or from setDataList.
     */
    private List<String> dataList;

    public MyAdapter(List<String> dataList) {
        this.dataList = dataList;

    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two branches differ only in holder type, which is what the later cast in
        // onBindViewHolder relies on.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {

            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_search_index, null));

        }else{
            return new MyAdapter.BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_search_index, null));
        }
    }

    /**
     * 绑定ViewHolder数据
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeader(position)) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // Only position 0 binds a header holder, so the hidden text never needs to be shown
            // again.
            headerViewHolder.getTextView().setVisibility(View.GONE);
        } else {
            final BodyViewHolder bodyViewHolder = (BodyViewHolder) viewHolder;
            // Skips the header slot; for example, position 3 shows dataList.get(2).
            bodyViewHolder.getTextView().setText(dataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header; for example, three strings give four rows.
        return dataList.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    public boolean isHeader(int position) {
        return position == 0;

    }

    /**
     * Same lookup as the header holder, kept as a separate type so the cast in onBindViewHolder
     * matches the view type.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public BodyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.item_tv);
        }

        public TextView getTextView() {
            return textView;
        }


    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public HeaderViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.item_tv);
        }

        public TextView getTextView() {
            return textView;
        }


    }
}
