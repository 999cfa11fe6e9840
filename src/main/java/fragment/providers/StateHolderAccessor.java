/*
 * Accessor registered under the RecyclerStateKey class. get reads the fragment's recyclerState
 * field directly at each call, so a later reassignment of that field is seen.
 */
package fragment.providers;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

public class StateHolderAccessor extends Accessor {
    public final FragmentAccessorRegistrar registrar;
    public final RecyclerFragment fragment;

    public StateHolderAccessor(FragmentAccessorRegistrar fragmentAccessorRegistrar, RecyclerFragment recyclerFragment) {
        this.registrar = fragmentAccessorRegistrar;
        this.fragment = recyclerFragment;
    }

    @Override
    public Object get() {
        return this.fragment.recyclerState;
    }
}
