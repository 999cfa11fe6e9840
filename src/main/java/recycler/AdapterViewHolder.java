package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagQuery;

/**
 * A list row and the presenter that fills it.
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {
    public final PresenterV2 presenter;

    public AdapterViewHolder(View itemView, PresenterV2 presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    /** Told of a row's view and its presenter on bind; the locate-code debug tool swaps it. */
    public static ViewCallback viewCallback;

    public interface ViewCallback {
        void onBind(View view, PresenterV2 presenter);
    }

    /**
     * What a row's presenter is bound to besides its item: the row's position. An adapter may
     * hand out a subclass that exposes more through the "provider" tag.
     */
    public static class ItemContext implements TagQuery {
        public final int position;

        public ItemContext(int position) {
            this.position = position;
        }

        public ItemContext(ItemContext itemContext) {
            this.position = itemContext.position;
        }

        @Override
        public Object getObjectByTag(String tag) {
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            return new HashMap<>();
        }
    }
}
