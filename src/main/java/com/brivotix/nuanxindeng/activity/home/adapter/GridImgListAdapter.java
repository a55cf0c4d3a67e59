/*
 * Fills a grid with thumbnails of picked media and opens a full-screen preview when one is tapped.
 * setData supplies the list, and onBindViewHolder loads each image with Glide. The tap handler
 * passes the same list and the tapped index to PictureSelector's external preview, so the grid and
 * the preview share one list.
 */
package com.brivotix.nuanxindeng.activity.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class GridImgListAdapter extends RecyclerView.Adapter<GridImgListAdapter.AddImagesListHolder> {

    private Activity mContext;

    /**
     * Stays null until setData is called. Until then getItemCount reports zero, so no binding
     * reads it.
     */
    private ArrayList<LocalMedia> mData;

    public GridImgListAdapter(Activity context) {
        mContext = context;
    }


    public GridImgListAdapter setData(ArrayList<LocalMedia> data) {

        mData = data;

        notifyDataSetChanged();

        return this;
    }

    @Override
    public AddImagesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AddImagesListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_img_list_item,null,false));
    }

    @Override
    public void onBindViewHolder(AddImagesListHolder holder, final int position) {

        // An item with a path loads from that path using the shared Utils options. Otherwise its
        // compressed path is wrapped in a File and loaded with this adapter's own options.
        if (mData.get(position).getPath() != null) {
            Glide.with(mContext).load(mData.get(position).getPath()).apply(Utils.getGlideOptions()).into(holder.icon);
        } else {
            Glide.with(mContext).load(new File(mData.get(position).getCompressPath())).apply(getGlideOptions()).into(holder.icon);
        }

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time, so the preview opens on the tapped
                // image only if the list has not changed since this row was last bound.
                PictureSelector.create(mContext)
                        .themeStyle(R.style.Picture_Style)
                        .openExternalPreview(position,mData);
            }
        });
    }


    /**
     * Shows default_img while loading and when Glide is handed a null model (the fallback case).
     * Shows load_failure when the load fails.
     */
    public RequestOptions getGlideOptions(){
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.default_img)
                .fallback(R.mipmap.default_img)
                .error(R.mipmap.load_failure);
        return options;

    }

    @Override
    public int getItemCount() {
        return mData == null?0:mData.size();
    }

    class AddImagesListHolder extends RecyclerView.ViewHolder{

        private ImageView icon;

        public AddImagesListHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
        }
    }
}
