/*
 * Binds a single row of the album list. It inflates the row layout and passes four of its views to
 * the base item binder: the root, a title, a subtitle and a thumbnail. onDestroy sets all four
 * back to null, and isBindable returns false.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumListItemViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.viewmodel2.ElveNorViewModel;

public final class ValmeDexAlbumListItemViewBinder extends AbsAlbumListItemViewBinder {
    /**
     * The view type goes unchanged to the base item binder.
     */
    public ValmeDexAlbumListItemViewBinder(@NotNull Fragment fragment, int viewType) {
        super(fragment, viewType);
    }

    @Override
    public void onDestroy() {
        setRootLayout(null);
        setTitleView(null);
        setSubtitleView(null);
        setThumbnailView(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // The ids label, photo_count and icon go to the title, subtitle and thumbnail setters.
        setRootLayout(rootView.findViewById(R.id.item_root));
        setTitleView(rootView.findViewById(R.id.label));
        setSubtitleView(rootView.findViewById(R.id.photo_count));
        setThumbnailView(rootView.findViewById(R.id.icon));
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses LayoutInflater.inflate directly, not ScreenUtils. With attachToRoot false, the
        // container only supplies layout parameters, and the row is returned without being added
        // to it.
        return inflater.inflate(2131558927, container, false);
    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        // Returns false for any view model.
        return false;
    }
}
