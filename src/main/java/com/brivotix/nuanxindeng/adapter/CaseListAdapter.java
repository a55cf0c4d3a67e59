/*
 * Shows case images as thumbnails. Each stored URL has its double quotes and backslashes removed
 * before loading. Tapping a thumbnail opens PictureSelector's full-screen preview over all the
 * images, starting at the tapped one.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.PrescriptionDetailsEntity;
import com.brivotix.nuanxindeng.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片病例列表
 */
public class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.CaseListHolder> {
    /**
     * An Activity is kept because PictureSelector.create is given this reference.
     */
    private Activity mContext;
    private List<PrescriptionDetailsEntity.ObjectBean.CasePicListBean> mData;

    public CaseListAdapter(Activity context) {
        this.mContext = context;
    }

    public CaseListAdapter setData(List<PrescriptionDetailsEntity.ObjectBean.CasePicListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
        return CaseListAdapter.this;
    }


    @NonNull
    @Override
    public CaseListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CaseListHolder caseListHolder = new CaseListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_case_list_item, null, false));
        return caseListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CaseListHolder caseListHolder, final int i) {
        // A null URL here throws at the replaceAll below.
        String url = mData.get(i).getUrl();
        // Removes every double quote character.
        String new_url = url.replaceAll("\"", "");
        // The regex "\\\\" matches one backslash. For example, "\"a\\/b.jpg\"" becomes a/b.jpg.
        new_url = new_url.replaceAll("\\\\", "");
        Glide.with(mContext).load(new_url).apply(Utils.getGlideOptions()).into(caseListHolder.icon);
        caseListHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time as the preview's starting index.
                openImg(i);
            }
        });
    }

    //查看大图
    private void openImg(int position) {
        List<LocalMedia> list = new ArrayList<>();
        // Builds one preview entry per item, in adapter order and with the same cleaning, so the
        // tapped position points at the same image.
        for (PrescriptionDetailsEntity.ObjectBean.CasePicListBean bean : mData) {
            LocalMedia media = new LocalMedia();
            media.setPath(bean.getUrl().replaceAll("\"", "").replaceAll("\\\\", ""));
            list.add(media);
        }
        PictureSelector.create(mContext)
                .themeStyle(R.style.Picture_Style)
                .openExternalPreview(position, list);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData gives a list.
        return mData == null ? 0 : mData.size();
    }

    class CaseListHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public CaseListHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);

        }
    }


}
