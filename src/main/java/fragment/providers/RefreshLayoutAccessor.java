/*
 * Accessor registered under the RefreshLayout class. get calls getRefreshLayout on every lookup,
 * so it follows the fragment's current layout rather than one fixed at registration.
 */
package fragment.providers;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

public class RefreshLayoutAccessor extends Accessor {
    public final FragmentAccessorRegistrar registrar;
    public final RecyclerFragment fragment;

    public RefreshLayoutAccessor(FragmentAccessorRegistrar fragmentAccessorRegistrar, RecyclerFragment recyclerFragment) {
        this.registrar = fragmentAccessorRegistrar;
        this.fragment = recyclerFragment;
    }

    @Override
    public Object get() {
        return this.fragment.getRefreshLayout();
    }
}
