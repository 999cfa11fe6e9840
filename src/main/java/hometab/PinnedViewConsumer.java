/*
 * Rx Consumer that, on each ReloadEvent, has the home tab fragment update the visibility of the
 * view it was created with.
 */
package hometab;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;

import io.reactivex.functions.Consumer;
import user.session.ReloadEvent;

public final class PinnedViewConsumer<T> implements Consumer {
    public final ValmeDexHomeTabFragment fragment;
    public final View view;

    public PinnedViewConsumer(ValmeDexHomeTabFragment valmeDexHomeTabFragment, View view) {
        this.fragment = valmeDexHomeTabFragment;
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for items of any other type. When PatchProxy returns
        // true, the update is skipped.
        if (!PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, PinnedViewConsumer.class, "1")) {
            ValmeDexHomeTabFragment valmeDexHomeTabFragment = this.fragment;
            View view = this.view;
            valmeDexHomeTabFragment.updateViewVisibility(view);
        }
    }
}
