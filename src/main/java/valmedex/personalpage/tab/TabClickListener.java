/*
 * Click handler for one tab view, bound to the index that tab had when buildTabs created it. A
 * click scrolls the pager to that page with animation.
 */
package valmedex.personalpage.tab;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class TabClickListener implements View.OnClickListener {
    public final OtherTabComponent tabComponent;
    public final int index;

    public TabClickListener(OtherTabComponent otherTabComponent, int i) {
        this.tabComponent = otherTabComponent;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, TabClickListener.class, "1")) {
            // Tab styling changes later, through the page-change listener, not here.
            this.tabComponent.getViewPager().setCurrentItem(this.index, true);
        }
    }
}
