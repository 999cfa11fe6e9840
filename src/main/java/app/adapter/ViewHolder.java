/*
 * Holds one row view, tags that view with this holder so it can be read back from the view, and
 * caches child views by id in a SparseArray.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public final int itemType;
    public final View itemView;
    public final SparseArray<View> views;
    public int position = -1;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        // This constructor always sets itemType to -1, and position stays -1 until a caller sets
        // it.
        this.itemType = -1;
        this.views = new SparseArray<View>();
        itemView.setTag(this);
    }

    // looks the view up once and caches it by id
    public <T extends View> T getView(int id) {
        View view;
        View view2 = view = this.views.get(id);
        // An id that findViewById cannot find stores null, so it is looked up again on every call.
        if (view == null) {
            view2 = this.itemView.findViewById(id);
            this.views.put(id, view2);
        }
        return (T)view2;
    }
}
