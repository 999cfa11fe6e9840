package pageconfig;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter a list page of the presenter list API makes for its items (createFeedAdapter): it
 * holds the page list's items; the subclass makes and fills their rows.
 */
public abstract class RecyclerPageConfig<MODEL> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MODEL> items = new ArrayList<>();

    public void setList(List<MODEL> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public MODEL getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int indexOf(MODEL item) {
        return items.indexOf(item);
    }

    /** Drops the item; its row goes. */
    public void removeItem(MODEL item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Rebinds every row, e.g. after the column count changed. */
    public void notifyAllChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }
}
