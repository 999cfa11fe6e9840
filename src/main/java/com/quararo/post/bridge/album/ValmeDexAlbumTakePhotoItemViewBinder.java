/*
 * Binds the take-photo item. createView inflates its layout, and bindViews passes two of its
 * views, the mask shown when the item cannot be selected and the take-photo layout, to the base
 * binder. onDestroy clears both, and isBindable returns false.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

public final class ValmeDexAlbumTakePhotoItemViewBinder extends AbsAlbumTakePhotoItemViewBinder {

    public ValmeDexAlbumTakePhotoItemViewBinder(@NotNull Fragment fragment, int viewType) {
        // The view type goes unchanged to the base binder.
        super(fragment, viewType);
    }

    @Override
    public void onDestroy() {
        // Clears the same two references that bindViews sets.
        setUnableSelectMask(null);
        setTakePhotoView(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        setUnableSelectMask(rootView.findViewById(R.id.unable_select_mask));
        // The id ksa_take_photo_layout goes to setTakePhotoView as it is.
        setTakePhotoView(rootView.findViewById(R.id.ksa_take_photo_layout));
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through ScreenUtils with the container and a false flag.
        return ScreenUtils.inflateWithInflater(inflater, 2131558926, container, false);
    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        return false;
    }
}
