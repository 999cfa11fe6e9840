/*
 * Adds one text footer slot to the shared album item binder; the footer view is assigned through
 * setFooterView and read from the public field.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsAlbumFooterItemViewBinder extends AbsAlbumItemViewBinder {

    @Nullable public TextView footerView;

    public AbsAlbumFooterItemViewBinder(@NotNull Fragment fragment, int resId) {
        super(fragment, resId);
    }

    public final void setFooterView(@Nullable TextView footerView) {
        this.footerView = footerView;
    }
}
