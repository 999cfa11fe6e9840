package com.velbeno.gifshow.base.fragment;

import org.jetbrains.annotations.Nullable;

import app.preview.PreviewState;

/**
 * A view binder of the album preview: besides building its views, it hears the preview's state
 * and taps on a preview page. Neither does anything unless the binder says so.
 */
public interface IPreviewViewBinder extends IAlbumViewBinder {

    /** Returns whether the binder handled the state. */
    default boolean handleState(@Nullable PreviewState state) {
        return false;
    }

    default void onPreviewTap(@Nullable PreviewState state) {
    }
}
