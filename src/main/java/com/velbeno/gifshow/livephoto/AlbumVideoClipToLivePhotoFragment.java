/*
 * Runs the base video-clip screen with a live-photo view binder and a view model shared through
 * the host activity. onCreate obtains the view model and stores it in both viewModel and the base
 * clipViewModel before the base class starts. initViewModel hands over that same instance instead
 * of building one from the bundle. The view model's background-preview flag is set true once the
 * view exists and false after the view is destroyed.
 */
package com.velbeno.gifshow.livephoto;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.video_clip.ui.VideoClipFragment;
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import livephoto.clip.CoverClipViewModel;

public final class AlbumVideoClipToLivePhotoFragment extends VideoClipFragment {

    @Nullable
    public AlbumVideoClipToLivePhotoViewModel viewModel;

    @Override
    @NotNull
    public AbsVideoClipFragmentViewBinder createViewBinder() {
        // Each call builds a new binder tied to this fragment; the int argument is passed
        // unchanged to the base binder constructor.
        return new AlbumVideoClipToLivePhotoViewBinder(this, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AlbumVideoClipToLivePhotoViewModel albumVideoClipToLivePhotoViewModel = this.viewModel;
        if (albumVideoClipToLivePhotoViewModel != null) {
            // The view model belongs to the activity and outlives this view, so the flag set in
            // onViewCreated is reset here; a null viewModel (no activity in onCreate) skips it.
            albumVideoClipToLivePhotoViewModel.setPreviewInBackground(false);
        }
    }

    @Override
    public void initCoverClipViewModel() {
        // Built from clipViewModel, which onCreate has already set, and from the binder returned
        // by getViewBinder.
        this.coverClipViewModel = new CoverClipViewModel(clipViewModel, this, getViewBinder());
    }

    @Override
    public void initViewModel(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle is only null-checked; clipViewModel gets the instance obtained in onCreate,
        // or null if there was no activity then.
        this.clipViewModel = this.viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        FragmentActivity activity = getActivity();
        // With no attached activity, viewModel stays null, and so does clipViewModel on the next
        // line.
        if (activity != null) {
            this.viewModel = AlbumVideoClipToLivePhotoViewModel.Companion.obtain(activity);
        }
        // Assigned before super.onCreate so the base class's creation steps already find
        // clipViewModel set.
        this.clipViewModel = this.viewModel;
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AlbumVideoClipToLivePhotoViewModel albumVideoClipToLivePhotoViewModel = this.viewModel;
        if (albumVideoClipToLivePhotoViewModel != null) {
            // Set only after super.onViewCreated has finished building the view.
            albumVideoClipToLivePhotoViewModel.setPreviewInBackground(true);
        }
    }

}
