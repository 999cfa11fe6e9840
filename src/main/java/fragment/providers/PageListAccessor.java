/*
 * Accessor registered under the "PAGE_LIST" key. Each get asks the fragment for its page list at
 * that moment, rather than holding one captured at registration.
 */
package fragment.providers;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

public class PageListAccessor extends Accessor {
    public final FragmentAccessorRegistrar registrar;
    public final RecyclerFragment fragment;

    public PageListAccessor(FragmentAccessorRegistrar fragmentAccessorRegistrar, RecyclerFragment recyclerFragment) {
        this.registrar = fragmentAccessorRegistrar;
        this.fragment = recyclerFragment;
    }

    @Override
    public Object get() {
        return this.fragment.getPageList();
    }
}
