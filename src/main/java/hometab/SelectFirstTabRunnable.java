/*
 * Selects the first tab of the home page's tab layout; TabListObserver posts it to that layout
 * after filling the tab list.
 */
package hometab;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;

public final class SelectFirstTabRunnable implements Runnable {
    public final ValmeDexHomeTabPage fragment;

    public SelectFirstTabRunnable(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.fragment = valmeDexHomeTabPage;
    }

    @Override
    public final void run() {
        TabLayout.Tab tabAt;
        if (PatchProxy.applyVoid(this, SelectFirstTabRunnable.class, "1")) {
            return;
        }
        // Both checks cover an empty layout or a null tab at index 0; in either case nothing is
        // selected.
        if (this.fragment.getFragment().getTabLayout().getTabCount() > 0 && (tabAt = this.fragment.getFragment().getTabLayout().getTabAt(0)) != null) {
            ValmeDexTabSelectEvent.selectTab(tabAt, 1);
        }
    }
}
