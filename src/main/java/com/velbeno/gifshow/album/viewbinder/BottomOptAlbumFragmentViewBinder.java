/*
 * Concrete album fragment binder. It inflates its layout and, after the base setup, looks up views
 * by id and hands them to the base class's slots. onDestroy runs the base teardown first and then
 * clears the back button, pager, empty, content, top bar and footer slots. It reports itself as
 * never bindable to a view model.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.viewmodel2.ElveNorViewModel;

public final class BottomOptAlbumFragmentViewBinder extends AbsAlbumFragmentViewBinder {

    public BottomOptAlbumFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onViewCreated(@NotNull View rootView) {
        // The base setup runs first, so its work comes before these assignments.
        super.onViewCreated(rootView);
        setBackButton(rootView.findViewById(R.id.left_btn));
        setViewPager(rootView.findViewById(R.id.view_pager));
        setTopBar(rootView.findViewById(R.id.album_list_container));
        setContentContainer(rootView.findViewById(R.id.photo_picker_title_bar));
        setEmptyView(rootView.findViewById(R.id.album_list_divider));
        setLoadingView(rootView.findViewById(R.id.bottom_container));
        setBottomBar(rootView.findViewById(R.id.tabs));
        setFooterView(rootView.findViewById(R.id.preview_frame_cover));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Setting these slots to null keeps the binder from holding views after the fragment's
        // views are gone.
        setBackButton(null);
        setViewPager(null);
        setEmptyView(null);
        setContentContainer(null);
        setTopBar(null);
        setFooterView(null);
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A preloaded instance of this layout is tried first. When none is available, the same
        // layout is inflated against the container without attaching it.
        View view =
                ScreenUtils.getPreloadedView(inflater.getContext(), 2131559142, null, false);
        if(view == null){
            view = ScreenUtils.inflateWithInflater(inflater, 2131559142, container, false);
        }
        return view;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        // Always false, whatever model is passed.
        return false;
    }
}
