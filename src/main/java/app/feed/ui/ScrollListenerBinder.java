/*
 * Attaches a ThumbnailScrollListener bound to the feed page whenever an OnRecycleViewCreated event
 * arrives. Each reported RecyclerView gets its own listener instance, while a patched run attaches
 * nothing.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adds a ThumbnailScrollListener to the RecyclerView carried by each OnRecycleViewCreated event.
 */
public final class ScrollListenerBinder implements Function1 {

    public final DalriNorFeedPage owner;

    public ScrollListenerBinder(DalriNorFeedPage owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        DalriNorFeedPage owner = this.owner;
        ValmeDexRecycleViewModel.OnRecycleViewCreated it = (ValmeDexRecycleViewModel.OnRecycleViewCreated) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(owner, it, null, DalriNorFeedPage.class, "14");
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            // A fresh listener is made per event. If the same recycler view were reported twice,
            // it would hold two listeners, since addOnScrollListener adds to a list without
            // checking for an existing one.
            it.recycleView.addOnScrollListener(new ThumbnailScrollListener(owner));
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "14");
        }
        return result;
    }
}
