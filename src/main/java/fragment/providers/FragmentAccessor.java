/*
 * Accessor that FragmentAccessorRegistrar registers under the RecyclerFragment class. get returns
 * the fragment object itself, so registry users can look up the fragment directly.
 */
package fragment.providers;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

public class FragmentAccessor extends Accessor {
    public final FragmentAccessorRegistrar registrar;
    public final RecyclerFragment fragment;

    public FragmentAccessor(FragmentAccessorRegistrar fragmentAccessorRegistrar, RecyclerFragment recyclerFragment) {
        this.registrar = fragmentAccessorRegistrar;
        this.fragment = recyclerFragment;
    }

    @Override
    public Object get() {
        return this.fragment;
    }
}
