// Stand-in for the RichText library (com.zzhoujay.richtext), which no registry serves: only the members this app calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

/** Renders an HTML text into a TextView with android.text.Html. */
public class RichText {

    private static File sCacheDir;
    private final String mText;

    private RichText(String text) {
        mText = text;
    }

    /** Keeps a cache directory under the app's cache dir. */
    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    public static RichText from(String text) {
        return new RichText(text);
    }

    // Tag, image border and image size: no images are loaded here, so these change nothing.
    public RichText bind(Object tag) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(mText == null ? "" : Html.fromHtml(mText));
    }
}
