/*
 * Supplies the feed page's side layout. A Robust patch can return the ValmeDexSideLayout;
 * otherwise the view with id klign_side_layout is found through the page's bindView and returned.
 */
package app.feed.ui;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.view.ValmeDexSideLayout;

import kotlin.jvm.functions.Function0;

public final class SideLayoutSupplier implements Function0 {

    public final DalriNorFeedPage owner;

    public SideLayoutSupplier(DalriNorFeedPage owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // owner is widened to FenmeRexPage, the type whose bindView is called, while the hook
        // calls still name DalriNorFeedPage.
        FenmeRexPage owner = this.owner;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyOneRefsWithListener(owner, null, DalriNorFeedPage.class, "10");
        ValmeDexSideLayout layout;
        if (patched != PatchProxyResult.class) {
            layout = (ValmeDexSideLayout) patched;
        } else {
            // The cast throws ClassCastException if the view bound to R.id.klign_side_layout is
            // not a ValmeDexSideLayout.
            layout = (ValmeDexSideLayout) owner.bindView(R.id.klign_side_layout);
            // If bindView returns null, the cast lets null through and the supplier returns null.
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "10");
        }
        return layout;
    }
}
