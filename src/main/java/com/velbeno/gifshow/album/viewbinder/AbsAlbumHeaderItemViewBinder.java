/*
 * Adds a header slot to the shared item binder: a container group and a title text view, with the
 * title settable and both readable through getters.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsAlbumHeaderItemViewBinder extends AbsAlbumItemViewBinder {

    /**
     * Has a getter but no setter, so it is assigned through the public field.
     */
    @Nullable public ViewGroup headerContainer;
    @Nullable public TextView titleView;

    public AbsAlbumHeaderItemViewBinder(@NotNull Fragment fragment, int resId) {
        super(fragment, resId);
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    @Nullable
    public final ViewGroup getHeaderContainer() {
        return headerContainer;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }
}
