// Stand-in for the zuo.biao.library library, which no registry serves: only the members this app calls.
package zuo.biao.library.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** ListView adapter whose rows are BaseViews; getItemId is left to subclasses. */
public abstract class BaseAdapter<T, BV extends BaseView<T>> extends android.widget.BaseAdapter {

    public final Activity context;
    private List<T> mList;

    public BaseAdapter(Activity context) {
        this.context = context;
    }

    /** Replaces the list and redraws. */
    public void refresh(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    public abstract BV createView(int position, ViewGroup parent);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BV bv;
        if (convertView == null) {
            bv = createView(position, parent);
            convertView = bv.createView();
            convertView.setTag(bv);
        } else {
            bv = (BV) convertView.getTag();
        }
        bv.bindView(getItem(position));
        return convertView;
    }
}
