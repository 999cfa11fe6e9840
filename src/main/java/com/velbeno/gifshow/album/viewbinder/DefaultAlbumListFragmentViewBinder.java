/*
 * Builds the album list screen. Its only bound view is a RecyclerView, stored through
 * setRecyclerView on the AbsAlbumListFragmentViewBinder base. bindViews must run on the root that
 * createView returned, and onDestroy sets the recycler view back to null.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAlbumListFragmentViewBinder extends AbsAlbumListFragmentViewBinder {
    public DefaultAlbumListFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Unlike the row binders, this passes the real container through to the inflation.
        View inflate = ScreenUtils.inflateWithInflater(inflater, R.layout.ksa_select_album_asset_list_fragment_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026layout, container, false)");
        return inflate;
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // A missing recycler_view id stores null. A view of another type throws ClassCastException
        // at the cast.
        setRecyclerView((RecyclerView)rootView.findViewById(R.id.recycler_view));
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return false;
    }
    @Override
    public void onDestroy() {
        setRecyclerView(null);
    }
}
