/*
 * Fills an AccessorRegistry with lazy accessors for one RecyclerFragment. The adapter and page
 * list go under string keys; the recycler view, refresh layout, recycler state and the fragment
 * itself go under class keys.
 */
package fragment.providers;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import composite.views.ValueSerializer;

import page.RecyclerStateKey;

public final class FragmentAccessorRegistrar implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // The object must be a RecyclerFragment. Anything else fails this cast with
        // ClassCastException before any entry is registered.
        RecyclerFragment fragment = (RecyclerFragment) obj;
        accessorRegistry.putByKey("ADAPTER", new AdapterAccessor(this, fragment));
        accessorRegistry.putByKey("PAGE_LIST", new PageListAccessor(this, fragment));
        accessorRegistry.putByClass(RecyclerView.class, new RecyclerViewAccessor(this, fragment));
        accessorRegistry.putByClass(RefreshLayout.class, new RefreshLayoutAccessor(this, fragment));
        accessorRegistry.putByClass(RecyclerStateKey.class, new StateHolderAccessor(this, fragment));
        // Only this entry is guarded. If putByClass throws IllegalArgumentException here, it is
        // swallowed and the five entries above stay registered.
        try {
            accessorRegistry.putByClass(RecyclerFragment.class, new FragmentAccessor(this, fragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
