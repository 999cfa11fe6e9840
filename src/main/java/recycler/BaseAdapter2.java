package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are filled by presenters: each row's presenter is created over the
 * row's view once, and bound to the row's item each time the row shows it.
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<AdapterViewHolder> {
    /** The presenters of the rows created so far. */
    public final List<PresenterV2> presenters = new ArrayList<>();
    private final List<T> items = new ArrayList<>();

    public abstract AdapterViewHolder onCreatePresenterHolder(ViewGroup parent, int viewType);

    public void setList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterViewHolder holder = onCreatePresenterHolder(parent, viewType);
        holder.presenter.create(holder.itemView);
        presenters.add(holder.presenter);
        return holder;
    }

    /** The context the row at the position is bound to; null binds the row without one. */
    public AdapterViewHolder.ItemContext createItemContext(AdapterViewHolder.ItemContext itemContext) {
        return itemContext;
    }

    /** Further objects every row's presenter is bound to; null for none. */
    public List<Object> getItemExtras(int position, AdapterViewHolder holder) {
        return null;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        List<Object> contexts = new ArrayList<>();
        contexts.add(getItem(position));
        contexts.add(this);
        contexts.add(createItemContext(new AdapterViewHolder.ItemContext(position)));
        List<Object> extras = getItemExtras(position, holder);
        if (extras != null) {
            contexts.addAll(extras);
        }
        holder.presenter.bind(contexts.toArray());
    }
}
