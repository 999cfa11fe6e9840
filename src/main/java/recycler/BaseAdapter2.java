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

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        holder.presenter.bind(getItem(position), this);
    }
}
