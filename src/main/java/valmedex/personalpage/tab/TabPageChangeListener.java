/*
 * Pager listener that, on each page selection, stores the page index in the component's currentTab
 * and restyles the tab strip so the matching tab is bold. Scroll progress and scroll-state changes
 * are ignored.
 */
package valmedex.personalpage.tab;

import androidx.viewpager.widget.ViewPager;

import com.kwai.robust.PatchProxy;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OtherTabComponent tabComponent;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public TabPageChangeListener(OtherTabComponent otherTabComponent) {
        this.tabComponent = otherTabComponent;
    }

    @Override
    public void onPageSelected(int i) {
        if (!PatchProxy.applyVoidInt(TabPageChangeListener.class, "1", this, i)) {
            OtherTabComponent tabComponent = this.tabComponent;
            // Written straight to the field; getCurrentTab returns this value.
            tabComponent.currentTab = i;
            tabComponent.highlightTab(i);
        }
    }
}
