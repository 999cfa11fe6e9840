/*
 * Binds one media cell. It passes eight views to the base binder, including the preview, the
 * duration, the pick number and its area, the masks and the corner tags, and clears them all again
 * in onDestroy. createView first tries ScreenUtils.getPreloadedView and inflates the layout only
 * when that yields null.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorItemViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import androidx.lifecycle.ViewModel;

/**
 * This class is not final, unlike the other binders in this package, so it can be subclassed.
 */
public class ValmeDexElveNorItemViewBinder extends AbsElveNorItemViewBinder {

    public ValmeDexElveNorItemViewBinder(@NotNull Fragment fragment, int viewType) {
        // The view type goes unchanged to the base binder.
        super(fragment, viewType);
    }

    @Override
    public void onDestroy() {
        // Sets every reference assigned in bindViews back to null.
        setUnableSelectMask(null);
        setMediaPreview(null);
        setMediaDuration(null);
        setMediaPickNum(null);
        setSelectedMask(null);
        setMediaPickNumArea(null);
        setBottomRightTag(null);
        setTopLeftDes(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // Each lookup goes to its setter as it is, and a missing id passes null.
        setUnableSelectMask(rootView.findViewById(R.id.unable_select_mask));
        setMediaPreview(rootView.findViewById(R.id.media_preview));
        setMediaDuration(rootView.findViewById(R.id.media_duration));
        setMediaPickNum(rootView.findViewById(R.id.media_pick_num));
        setSelectedMask(rootView.findViewById(R.id.selected_mask));
        setMediaPickNumArea(rootView.findViewById(R.id.media_pick_num_area));
        setBottomRightTag(rootView.findViewById(R.id.bottom_right_tag));
        setTopLeftDes(rootView.findViewById(R.id.top_left_des));
    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        return false;
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the inflater's context and the same layout id, container and false flag that the
        // fallback inflation uses.
        View view = ScreenUtils.getPreloadedView(inflater.getContext(), 2131558928, container, false);
        // Fall back to a fresh inflation when the first call yields no view
        return view != null ? view : ScreenUtils.inflateWithInflater(inflater, 2131558928, container, false);
    }
}
