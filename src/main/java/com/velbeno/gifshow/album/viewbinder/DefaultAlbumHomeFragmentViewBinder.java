/*
 * Builds the album home screen. It picks one of two layouts by the isNewStyle flag of the album
 * config held by AppHolder, then binds the pager, scrollable layout, overlay, top custom area and
 * tab strip into the AbsAlbumHomeFragmentViewBinder base. bindViews reads the same flag again to
 * restyle the tabs, so the layout and the styling agree only if the flag does not change between
 * the two calls. onDestroy clears every reference that bindViews set.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.kwai.kling.R;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.album.widget.ScrollableLayout;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.AppHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultAlbumHomeFragmentViewBinder extends AbsAlbumHomeFragmentViewBinder {
    public DefaultAlbumHomeFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // When isNewStyle is true the _new layout is inflated. When it is false the older home
        // fragment layout is used.
        View inflate = ScreenUtils.inflateWithInflater(inflater, AppHolder.INSTANCE.getAlbumConfig().isNewStyle() ? R.layout.ksa_select_album_asset_home_fragment_new : R.layout.ksa_select_album_asset_home_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,\n      \u2026agment, container, false)");
        return inflate;
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Each cast throws ClassCastException if the view under that id has another type. A
        // missing id stores null.
        setViewPager((ViewPager)rootView.findViewById((int)R.id.view_pager));
        setScrollableLayout((ScrollableLayout)rootView.findViewById(R.id.scrollable_layout));
        setAlbumHomeOverlay(rootView.findViewById(R.id.album_home_overlay));
        setTopCustomArea(rootView.findViewById(R.id.top_custom_area));
        setTabs((PagerSlidingTabStrip)rootView.findViewById((int)R.id.tabs));
        if (AppHolder.INSTANCE.getAlbumConfig().isNewStyle()) {
            // Reads the inherited tabStrip field rather than the value just looked up. The null
            // check skips the styling when that field is null.
            PagerSlidingTabStrip pagerSlidingTabStrip = this.tabStrip;
            if (pagerSlidingTabStrip != null) {
                // This runs only in the new style, so the old style keeps the strip's default
                // typeface style.
                pagerSlidingTabStrip.setTabTypefaceStyle((int)1);
            }
        }
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return false;
    }
    @Override
    public void onDestroy() {
        setViewPager(null);
        setScrollableLayout(null);
        setAlbumHomeOverlay(null);
        setTopCustomArea(null);
        setTabs(null);
    }
}
