/*
 * Pager callback that moves selection to the host on every page change and, near the end of the
 * list, starts loading the next page; scroll progress goes to each host component whose position
 * is the page being scrolled.
 */
package valmedex.base.viewpage2;

import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.viewpage.ViewPageItemComponent;

import kotlin.jvm.internal.Intrinsics;


public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ValmeDexViewPage2Component<?> host;
    public final ReferListModel<?> model;

    public PageChangeCallback(ValmeDexViewPage2Component<?> valmeDexViewPage2Component, ReferListModel<?> valmeDexRecycleViewModel) {
        this.host = valmeDexViewPage2Component;
        this.model = valmeDexRecycleViewModel;
    }

    // Selects the page and requests more items once the position is close to the end of the list
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.applyVoidInt(PageChangeCallback.class, "1", this, position)) {
            return;
        }
        // A load starts only if the cursor is not "no_more", loading more is enabled, no load,
        // refresh or load-more is running, and the position is within the preload window: with 20
        // items and preloadCount 3, positions 17 and up qualify.
        if (!Intrinsics.areEqual(this.model.getPageCursor(), "no_more") && this.model.isLoadMoreEnabled() && position >= this.model.getDataList().size() - this.model.getPreloadCount() && this.model.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD_MORE && this.model.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH && this.model.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD) {
            // The state is set before the callback so further selections in the window see
            // LOAD_MORE and do not start a second load.
            this.model.setLoadState(ValmeDexRecycleViewModel.LoadState.LOAD_MORE);
            this.model.getLoadDataCallback().accept(new ValmeDexRecycleViewModel.RecycleViewItem(this.model.getPageCursor(), this.model.nextLoadVersion()));
        }
        this.host.selectPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!PatchProxy.isSupport(PageChangeCallback.class) || !PatchProxy.applyVoidThreeRefs(Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels), this, PageChangeCallback.class, "2")) {
            for (ViewPageItemComponent<?, ?> it : this.host.components) {
                if (it.getPosition() == position) {
                    it.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }
    }
}
