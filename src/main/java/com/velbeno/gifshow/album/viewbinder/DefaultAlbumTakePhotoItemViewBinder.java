/*
 * Builds the take-photo cell of the album grid and keeps two views in the
 * AbsAlbumTakePhotoItemViewBinder base: the unable_select_mask view and the take-photo layout.
 * bindViews must run on the root from createView, and onDestroy sets both references back to null.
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

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAlbumTakePhotoItemViewBinder extends AbsAlbumTakePhotoItemViewBinder {
    public DefaultAlbumTakePhotoItemViewBinder(@NotNull Fragment fragment, int itemViewType) {
        super(fragment, itemViewType);
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is given by its resource number, and container is passed through. The null
        // check below keeps the @NotNull return.
        View inflate = ScreenUtils.inflateWithInflater(inflater, 2131559120, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026camera, container, false)");
        return inflate;
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Neither lookup is cast, so neither can throw ClassCastException. A missing id simply
        // stores null.
        setUnableSelectMask(rootView.findViewById(R.id.unable_select_mask));
        setTakePhotoView(rootView.findViewById(R.id.ksa_take_photo_layout));
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return false;
    }
    @Override
    public void onDestroy() {
        setUnableSelectMask(null);
        setTakePhotoView(null);
    }
}
