package com.velbeno.plugin.emotion.fragment;

import android.view.View;

/**
 * Shows the keyboard once the editor is in a window when it was asked for before, and stops the
 * editor's pending checks when the editor leaves the window.
 */
public class EditorAttachStateListener implements View.OnAttachStateChangeListener {
    private final EmotionFloatEditorFragment mFragment;

    public EditorAttachStateListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (mFragment.focusRequested) {
            mFragment.showKeyboard();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        mFragment.handler.removeCallbacksAndMessages(null);
    }
}
