/*
 * Builds a new AlbumVideoClipToLivePhotoViewModel whatever class is requested; Companion.obtain
 * uses it through ViewModelProvider.
 */
package com.velbeno.gifshow.livephoto;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumVideoClipToLivePhotoViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The cast is unchecked, so any class argument yields this view model type.
        return (T) new AlbumVideoClipToLivePhotoViewModel();
    }
}
