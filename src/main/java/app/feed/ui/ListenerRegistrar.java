/*
 * On each ReferListModel.FeedScrollEvent, registers a page-change callback bound to the owning
 * feed page on the view pager that the event carries.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;

import valmedex.base.viewpage2.ReferListModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListenerRegistrar implements Function1 {

    public final DalriNorFeedPage owner;

    public ListenerRegistrar(DalriNorFeedPage owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        DalriNorFeedPage owner = this.owner;
        ReferListModel.FeedScrollEvent it = (ReferListModel.FeedScrollEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(owner, it, null, DalriNorFeedPage.class, "15");
        Unit result;
        // When a patch answers, this body registers no listener at all.
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            // A new PageChangeListener object is built for every event, and this class never
            // unregisters one.
            it.getViewPager().registerOnPageChangeCallback(new PageChangeListener(owner));
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "15");
        }
        return result;
    }
}
