/*
 * Action that, when run, scrolls the home page's current sub-fragment back to the top.
 */
package valmedex.home;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;

import app.fragment2.Scrollable;

public final class ScrollToTopCallback implements FenmeRexModel.Action2 {
    public final ValmeDexHomeMainPage fragment;

    public ScrollToTopCallback(ValmeDexHomeMainPage valmeDexHomeMainPage) {
        this.fragment = valmeDexHomeMainPage;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ScrollToTopCallback.class, "1")) {
            return;
        }
        ValmeDexBaseFragment currentFragment = this.fragment.currentFragment;
        // A current fragment that is null or does not implement Scrollable is left alone, so the
        // action does nothing in that case.
        if (currentFragment != null && currentFragment instanceof Scrollable) {
            ((Scrollable) currentFragment).scrollToTop();
        }
    }
}
