/*
 * Adapts the picture selector's result to a single-value callback. Only the first picked media is
 * passed on, or null when the list is null or empty. Before that, a debug log notes whether
 * anything came back and whether the pick started from the quick entry.
 */
package com.velbeno.plugin.emotion.fragment;

import java.util.List;

import common.Callbacks;
import editorutil.EditorLogger;
import media.QMedia;
import picture.PictureSelector;

/** Hands the first media picked (or null, for none) to the float editor's callback. */
public class PictureSelectCallback implements PictureSelector.Callback {
    private final EmotionFloatEditorFragment mFragment;
    private final Callbacks.ValueCallback<QMedia> mCallback;
    private final boolean mFromQuickEntry;

    public PictureSelectCallback(EmotionFloatEditorFragment fragment, Callbacks.ValueCallback<QMedia> callback,
            boolean fromQuickEntry) {
        mFragment = fragment;
        mCallback = callback;
        mFromQuickEntry = fromQuickEntry;
    }

    @Override
    public void onSelected(List<QMedia> medias) {
        QMedia media = medias == null || medias.isEmpty() ? null : medias.get(0);
        EditorLogger.get().debug("PictureSelectCallback",
                "picked " + (media != null) + (mFromQuickEntry ? " from the quick entry" : ""));
        // Drops the result once the fragment is no longer added, for example when the editor was
        // closed while the picker was open.
        if (mFragment.isAdded() && mCallback != null) {
            mCallback.apply(media);
        }
    }
}
