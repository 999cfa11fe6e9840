package com.velbeno.gifshow.album.viewbinder;

import androidx.fragment.app.Fragment;

import h12.l0_2;

/**
 * Divider cell binder. It adds no views beyond the base item fields.
 */
public abstract class AbsAlbumDividerItemViewBinder extends AbsAlbumItemViewBinder {

    public AbsAlbumDividerItemViewBinder(Fragment fragment, int viewType) {
        super(fragment, viewType);
        l0_2.p(fragment, "fragment");
    }
}
