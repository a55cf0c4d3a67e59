// Stand-in for the zuo.biao.library library, which no registry serves: only the members this app calls.
package zuo.biao.library.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** One list row: inflates its view once, then shows each item bound to it. */
public abstract class BaseView<T> {

    public final Activity context;
    protected final ViewGroup parent;
    protected T data;

    public BaseView(Activity context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    /** Inflates this row's view (called once per row). */
    public abstract View createView();

    /** Subclasses override, call super, then fill their views. */
    public void bindView(T data) {
        this.data = data;
    }
}
