// Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves: only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/** Full-screen preview of one picture in a dialog; a tap closes it. */
public class PictureSelector {

    private final Activity mActivity;
    private int mTheme;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int styleRes) {
        mTheme = styleRes;
        return this;
    }

    /**
     * This stub only shows the picture at position, in a Dialog that closes on tap. The
     * PictureSelector library instead starts its own preview activity that pages through the whole
     * list.
     */
    public void openExternalPreview(int position, List<LocalMedia> list) {
        final Dialog dialog = new Dialog(mActivity, mTheme);
        ImageView image = new ImageView(mActivity);
        LocalMedia media = list.get(position);
        if (media.getPath() != null) {
            Glide.with(mActivity).load(media.getPath()).into(image);
        } else {
            Glide.with(mActivity).load(new File(media.getCompressPath())).into(image);
        }
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
