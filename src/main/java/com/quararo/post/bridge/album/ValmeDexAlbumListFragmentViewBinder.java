/*
 * Gives the album list fragment a layout that holds one recycler view and passes that view to the
 * base list binder. createView inflates the layout, bindViews passes the recycler view, and
 * onDestroy clears it again. isBindable always returns false.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumListFragmentViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

public final class ValmeDexAlbumListFragmentViewBinder extends AbsAlbumListFragmentViewBinder {

    public ValmeDexAlbumListFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onDestroy() {
        // Sets the one reference from bindViews back to null.
        setRecyclerView(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // This is the only view looked up. If the id is missing, the setter gets null.
        setRecyclerView(rootView.findViewById(R.id.recycler_view));
    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        return false;
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through ScreenUtils with the container and a false flag.
        return ScreenUtils.inflateWithInflater(inflater, 2131558813, container, false);
    }
}
