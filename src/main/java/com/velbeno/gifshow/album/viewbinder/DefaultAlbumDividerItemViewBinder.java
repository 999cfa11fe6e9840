/*
 * Supplies the view for a divider row in the album asset list. createView inflates a fixed divider
 * layout, and since nothing inside that layout is looked up or kept, bindViews and onDestroy have
 * no work to do.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAlbumDividerItemViewBinder extends AbsAlbumDividerItemViewBinder {
    public DefaultAlbumDividerItemViewBinder(@NotNull Fragment fragment, int itemViewType) {
        super(fragment, itemViewType);
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes null instead of container, so the divider is inflated with no parent and the
        // container argument goes unused.
        View inflate = ScreenUtils.inflateWithInflater(inflater, R.layout.ksa_select_album_asset_listitem_divider_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026ider_layout, null, false)");
        return inflate;
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        // Only the null check runs, since the divider has no child views to store.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        // The answer is false whatever view model is given.
        return false;
    }
    @Override
    public void onDestroy() {
    }
}
