/*
 * Accessor registered under the RecyclerView class. get calls getRecyclerView on every lookup, so
 * it follows the fragment's current view rather than one fixed at registration.
 */
package fragment.providers;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

public class RecyclerViewAccessor extends Accessor {
    public final FragmentAccessorRegistrar registrar;
    public final RecyclerFragment fragment;

    public RecyclerViewAccessor(FragmentAccessorRegistrar fragmentAccessorRegistrar, RecyclerFragment recyclerFragment) {
        this.registrar = fragmentAccessorRegistrar;
        this.fragment = recyclerFragment;
    }

    @Override
    public Object get() {
        return this.fragment.getRecyclerView();
    }
}
