/*
 * Base for the take-photo cell of the grid: it adds two view slots and sizes the cell itself to
 * full width at the height it is given.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsAlbumTakePhotoItemViewBinder extends AbsAlbumItemViewBinder {

    @Nullable public View takePhotoView;
    /** Covers the cell while nothing more may be picked. */
    @Nullable public View unableSelectMask;

    public AbsAlbumTakePhotoItemViewBinder(@NotNull Fragment fragment, int resId) {
        super(fragment, resId);
    }

    @Override
    public void adjustItemView(@NotNull View itemView, int height) {
        // Existing params are edited in place, so the LayoutParams subclass that the parent
        // assigned is kept; only a view with none gets new plain params. For example, height 300
        // gives MATCH_PARENT by 300.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
        }
    }

    public final void setTakePhotoView(@Nullable View takePhotoView) {
        this.takePhotoView = takePhotoView;
    }

    public final void setUnableSelectMask(@Nullable View unableSelectMask) {
        this.unableSelectMask = unableSelectMask;
    }
}
