/*
 * Abstract album item binder base that passes its fragment and view type to the parent unchanged.
 */
package com.velbeno.gifshow.album.viewbinder;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsAlbumDividerItemViewBinder extends AbsAlbumItemViewBinder {

    public AbsAlbumDividerItemViewBinder(Fragment fragment, int viewType) {
        super(fragment, viewType);
        // Throws on a null fragment, but only after the parent constructor has already received
        // it.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
