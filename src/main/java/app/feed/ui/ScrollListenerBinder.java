package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import yi2.l_2;
import zh2.b2_2;

/**
 * Adds a ThumbnailScrollListener to the RecyclerView carried by each RecyclerAttachEvent.
 */
public final class ScrollListenerBinder implements l_2 {

    public final DalriNorFeedPage owner;

    public ScrollListenerBinder(DalriNorFeedPage owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        DalriNorFeedPage owner = this.owner;
        ValmeDexRecycleViewModel.RecyclerAttachEvent it = (ValmeDexRecycleViewModel.RecyclerAttachEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(owner, it, null, DalriNorFeedPage.class, "14");
        b2_2 result;
        if (patched != PatchProxyResult.class) {
            result = (b2_2) patched;
        } else {
            // Nothing here removes the listener, so every attach event adds another one; a
            // RecyclerView attached twice ends up with two listeners.
            it.getRecyclerView().addOnScrollListener(new ThumbnailScrollListener(owner));
            result = b2_2.a;
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "14");
        }
        return result;
    }
}
