/*
 * Builds one row of the album list. It hands the row's root layout, its label and photo-count text
 * views and its icon image to the AbsAlbumListItemViewBinder base. It inflates directly through
 * LayoutInflater rather than through ScreenUtils. onDestroy clears each of the four views that
 * bindViews set.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.imageloader.CompatImageView;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAlbumListItemViewBinder extends AbsAlbumListItemViewBinder {
    public DefaultAlbumListItemViewBinder(@NotNull Fragment fragment, int itemViewType) {
        super(fragment, itemViewType);
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // LayoutInflater.inflate with attachToRoot set to false uses container only to build
        // layout params. The row comes back unattached, so its parent list can add it.
        View inflate = inflater.inflate(R.layout.ksa_album_item_flat, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026m_flat, container, false)");
        return inflate;
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Each cast throws ClassCastException if the view under that id has another type. A
        // missing id stores null.
        setRootLayout((RelativeLayout)rootView.findViewById(R.id.item_root));
        setTitleView((TextView)rootView.findViewById(R.id.label));
        setSubtitleView((TextView)rootView.findViewById(R.id.photo_count));
        setThumbnailView((CompatImageView)rootView.findViewById(R.id.icon));
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return false;
    }
    @Override
    public void onDestroy() {
        setRootLayout(null);
        setTitleView(null);
        setSubtitleView(null);
        setThumbnailView(null);
    }
}
