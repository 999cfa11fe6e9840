/*
 * Reacts to every AppBarLayout offset change on the home tab. Pull-to-refresh is enabled only
 * while the bar is fully expanded. When the top entrance switch is on, the offset drives the fold
 * background height and the alpha of the VIP status bar and the pinned top container, posts
 * HeaderAlphaEvent on RxBus, and is passed with the scroll range to components that implement
 * HeaderScrollAware. lastOffset and scrolledDown carry state between callbacks, so that the first
 * offset increase after a decrease calls scrollChildrenToTop exactly once.
 */
package hometab;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.gifshow.valmedex.view.HorizontalConflictRefreshLayout;
import com.velbeno.gifshow.util.rx.RxBus;

import app.valmedex.component.FenmeRex;
import app.insets.HomeEntranceSwitch;
import util.DimensionUtils;
import event.HeaderAlphaEvent;
import homecomponent.EntranceStyle;
import homecomponent.HeaderScrollAware;
import homeutil.HomeLayoutHelper;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // ==================================================================================
    //  Field
    // ==================================================================================

    public final HorizontalConflictRefreshLayout layout;

    /**
     * Set once scrollChildrenToTop fires on an increasing offset, and cleared by any decrease.
     * This keeps it to one call for each run of increases.
     */
    public boolean scrolledDown;

    /**
     * Offset seen by the previous callback; it starts at 0.
     */
    public int lastOffset;

    public final ValmeDexHomeTabFragment fragment;

    // ==================================================================================
    //  Constructor
    // ==================================================================================

    public AppBarOffsetListener(HorizontalConflictRefreshLayout layout, ValmeDexHomeTabFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    // ==================================================================================
    //  Override
    // ==================================================================================

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (PatchProxy.applyVoidObjectInt(AppBarOffsetListener.class, "1", this, appBarLayout, offset)) {
            return;
        }
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
        // refresh is enabled only at the top.
        layout.setEnabled(offset >= 0);

        // A second PatchProxy check, against HomeLayoutHelper, can skip the whole fade block. The
        // direction tracking at the end runs either way.
        if (HomeEntranceSwitch.instance.isTopEntranceEnabled()) {
            // 顶部入口随滚动折叠, 标题与头部透明度渐变
            if (!PatchProxy.applyVoidObjectInt(HomeLayoutHelper.class, "1", null, fragment, offset)) {
                int statusBarHeight = DimensionUtils.getStatusBarHeight(fragment.getSafeContext());
                int topHeight = fragment.getPinTopContainer().getMeasuredHeight() + statusBarHeight;
                // topHeight is the pinned container height plus the status bar height; compact
                // style makes the fold background 60dp shorter than that.
                if (EntranceStyle.Companion.isCompact()) {
                    fragment.getAppBarLayout().setFoldAllComponentBgHeight(topHeight - DimensionUtils.dip2px(fragment.getSafeContext(), 60.0f));
                } else {
                    fragment.getAppBarLayout().setFoldAllComponentBgHeight(topHeight);
                }
                FenmeRex entranceComponent = fragment.getPage().getComponent(R.id.valmedex_stub_entrance);
                View entranceView;
                int entranceHeight;
                if (entranceComponent != null && (entranceView = entranceComponent.getRootView()) != null) {
                    entranceHeight = entranceView.getMeasuredHeight();
                } else {
                    entranceHeight = 0;
                }
                // Scroll distance over which the fade is spread. A missing entrance component or
                // entrance view counts as height 0.
                int scrollRange = entranceHeight - topHeight;
                fragment.getTopTitleBackground().setAlpha(0.0f);
                float range = scrollRange;
                // The fade switches at 60% of the range. For example, entranceHeight 500 and
                // topHeight 200 give range 300 and fadeStart 180.
                float fadeStart = 0.6f * range;
                if (Math.abs(offset) > fadeStart) {
                    // Past fadeStart the pinned container fades in linearly. With range 300,
                    // offset -240 gives (240 - 180) / (300 - 180) = 0.5. HeaderAlphaEvent(1, 8) is
                    // posted.
                    float titleAlpha = (Math.abs(offset) - fadeStart) / (range - fadeStart);
                    fragment.getPinTopContainer().setAlpha(titleAlpha);
                    RxBus.INSTANCE.post(new HeaderAlphaEvent(1.0f, 8));
                } else {
                    LinearLayout headerContainer = fragment.getHomeVipStatusBar();
                    float full = 1;
                    // Before fadeStart the VIP status bar fades out while the pinned container
                    // stays hidden. With fadeStart 180, offset -90 gives 1 - 90/180 = 0.5, and
                    // that same alpha is posted with 0.
                    headerContainer.setAlpha(full - Math.abs(offset) / fadeStart);
                    fragment.getPinTopContainer().setAlpha(0.0f);
                    float headerAlpha = full - Math.abs(offset) / fadeStart;
                    RxBus.INSTANCE.post(new HeaderAlphaEvent(headerAlpha, 0));
                }
                // Touch on the VIP status bar is disabled as soon as the bar is collapsed at all.
                if (offset < 0) {
                    fragment.getHomeVipStatusBar().setDisableTouch(true);
                } else {
                    fragment.getHomeVipStatusBar().setDisableTouch(false);
                }
                // The entrance stub and the pinned top component both receive the raw offset and
                // scrollRange, each only if it implements HeaderScrollAware.
                FenmeRex stubEntrance = fragment.getPage().getComponent(R.id.valmedex_stub_entrance);
                if (stubEntrance instanceof HeaderScrollAware) {
                    ((HeaderScrollAware) stubEntrance).onHeaderOffsetChanged(offset, scrollRange);
                }
                FenmeRex pinTopQuavoZa = fragment.getPage().getComponent(R.id.valmedex_pin_top_king_kong_stub);
                if (pinTopQuavoZa instanceof HeaderScrollAware) {
                    ((HeaderScrollAware) pinTopQuavoZa).onHeaderOffsetChanged(offset, scrollRange);
                }
            }
        }

        // A decreasing offset re-arms the one-shot scroll to top.
        if (offset - lastOffset < 0) {
            scrolledDown = false;
        }

        // For example, offsets -100, -50, -20 call scrollChildrenToTop only at -50. A later
        // decrease allows the next call.
        if (offset - lastOffset > 0 && !scrolledDown) {
            fragment.scrollChildrenToTop();
            scrolledDown = true;
        }

        // Must stay last so that the next callback compares against this offset.
        lastOffset = offset;
    }
}
