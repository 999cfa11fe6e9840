package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the page's hasInitLazy value through two hooks of DalriNorFeedPage sharing id "2".
 */
public final class ValueSupplier implements Function0 {

    public final DalriNorFeedPage owner;

    public ValueSupplier(DalriNorFeedPage owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DalriNorFeedPage owner = this.owner;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyOneRefsWithListener(owner, null, DalriNorFeedPage.class, "2");
        boolean hasInit;
        if (patched != PatchProxyResult.class) {
            // A null from either patch throws NullPointerException when unboxed into hasInit.
            hasInit = (Boolean) patched;
        } else {
            // The page's own getter, which is patchable as well.
            Object patchedGetter = PatchProxy.apply(owner, DalriNorFeedPage.class, "2");
            hasInit = (Boolean) (patchedGetter == PatchProxyResult.class
                    ? owner.hasInitLazy.getValue() : patchedGetter);
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "2");
        }
        return hasInit;
    }
}
