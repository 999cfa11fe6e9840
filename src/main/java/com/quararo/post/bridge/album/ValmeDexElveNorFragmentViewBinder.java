/*
 * Binds the ElveNor fragment. Its layout holds a recycler view plus an empty state made of an
 * icon, a title and a hint, along with a loading view and two buttons. bindViews registers the
 * root as the content view and then passes each child to a setter. onDestroy sets seven of those
 * references back to null. isBindable returns false.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorFragmentViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

public final class ValmeDexElveNorFragmentViewBinder extends AbsElveNorFragmentViewBinder {

    public ValmeDexElveNorFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onDestroy() {
        // Nulls the recycler, the empty-state views, the loading view and the export button.
        setRecyclerView(null);
        setTitleView(null);
        setHintView(null);
        setImageView(null);
        setEmptyView(null);
        setLoadingView(null);
        setExportAssetBtn(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // The root itself becomes the content view, before any child lookup.
        setContentView(rootView);
        setRecyclerView(rootView.findViewById(R.id.album_view_list));
        // The ids no_file_tv, no_file_sub_tv and no_file_icon go to the title, hint and image
        // setters.
        setTitleView(rootView.findViewById(R.id.no_file_tv));
        setHintView(rootView.findViewById(R.id.no_file_sub_tv));
        setImageView(rootView.findViewById(R.id.no_file_icon));
        setEmptyView(rootView.findViewById(R.id.no_file_layout));
        setLoadingView(rootView.findViewById(R.id.loading_view));
        // The permission button is passed in the same way as the other children, and a missing id
        // passes null.
        setOpenPermissionBtn(rootView.findViewById(R.id.open_permission_btn));
        setExportAssetBtn(rootView.findViewById(R.id.export_asset_btn));
    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        return false;
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through ScreenUtils with the container and a false flag.
        return ScreenUtils.inflateWithInflater(inflater, 2131558975, container, false);
    }
}
