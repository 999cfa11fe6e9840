/*
 * Supplies the layout for the album fragment and hands its child views to the base album fragment
 * binder. createView inflates the view tree. bindViews runs the base binding first, then looks up
 * each child by id and passes it to a setter, and finally posts a task that changes the title
 * bar's indicator image. onDestroy runs the base teardown and then sets several of those
 * references back to null. isBindable returns false for every view model.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import androidx.lifecycle.ViewModel;

public final class ValmeDexAlbumFragmentViewBinder extends AbsAlbumFragmentViewBinder {
    public ValmeDexAlbumFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only after it are the references cleared here.
        super.onDestroy();
        setLeftBtn(null);
        setViewPager(null);
        setAlbumListDivider(null);
        setPhotoPickerTitleBar(null);
        setAlbumListContainer(null);
        setPreviewFrameCover(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // After super.bindViews, each findViewById result goes to its setter as it is; an id that
        // is missing from the inflated layout passes null.
        super.bindViews(rootView);
        setLeftBtn(rootView.findViewById(R.id.left_btn));
        setViewPager(rootView.findViewById(R.id.view_pager));
        setAlbumListContainer(rootView.findViewById(R.id.album_list_container));
        setPhotoPickerTitleBar(rootView.findViewById(R.id.photo_picker_title_bar));
        setAlbumListDivider(rootView.findViewById(R.id.album_list_divider));
        setBottomContainer(rootView.findViewById(R.id.bottom_container));
        setTabs(rootView.findViewById(R.id.tabs));
        setPreviewFrameCover(rootView.findViewById(R.id.preview_frame_cover));
        // Replace the album indicator image in a task posted to the title bar
        if (getTitleBar() != null) {
            // The task runs later, on the title bar's message queue. getTitleBar is called again
            // inside it because the task can only use what that call returns once it runs.
            getTitleBar().post(() -> {
                ImageView indicator;
                if (getTitleBar() != null) {
                    indicator = getTitleBar().findViewById(R.id.album_indicator);
                } else {
                    indicator = null;
                }
                // If the title bar has no view with this id, the task does nothing.
                if (indicator != null) {
                    indicator.setImageResource(2131231959);
                }

            });
        }

    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        return false;
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes the container and false to ScreenUtils.inflateWithInflater, the same arguments
        // LayoutInflater.inflate takes for parent and attach flag.
        return ScreenUtils.inflateWithInflater(inflater, 2131558976, container, false);
    }
}
