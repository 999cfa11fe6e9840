/*
 * Drives the float editor from IME inset animations. On each frame it pads the root's bottom by
 * the current keyboard inset. When the animation ends it reads the settled root insets. If the
 * keyboard is up, it records the keyboard height and signals that the keyboard is shown. If the
 * keyboard is hidden and no panel is showing or requested, it either submits an idle editor or
 * opens a panel that was queued earlier. Whenever insets can be read, the keyboard listener is
 * then told that the keyboard is stable, except after a submit.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

import java.util.List;

/**
 * Follows the keyboard through window insets (API 30 and later) in place of the float editor's
 * layout poller: the content moves up with the keyboard, and when the keyboard has settled the
 * editor learns its height, or, with the keyboard gone, submits or opens the pending panel as the
 * poller does.
 */
public class KeyboardInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    private final EmotionFloatEditorFragment mFragment;

    public KeyboardInsetsCallback(EmotionFloatEditorFragment fragment) {
        // DISPATCH_MODE_STOP keeps the animation from being dispatched further to child views of
        // the view this callback is set on.
        super(DISPATCH_MODE_STOP);
        mFragment = fragment;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> animations) {
        View root = mFragment.rootView;
        if (root != null) {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            // The padding follows the animation frame by frame. For example, an IME bottom inset
            // of 300px mid-slide gives a bottom padding of 300, which keeps the content just above
            // the keyboard.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), ime.bottom);
        }
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        EmotionFloatEditorFragment fragment = mFragment;
        View root = fragment.rootView;
        // onEnd receives no insets, so the settled values are read from the root. A missing or
        // detached root yields null, and then nothing happens, not even the listener call.
        WindowInsetsCompat insets = root == null ? null : ViewCompat.getRootWindowInsets(root);
        if (insets == null) {
            return;
        }
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            fragment.mKeyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            // Clearing the request here lets a later hide reach the else branch, which is skipped
            // while a show is still pending.
            fragment.mKeyboardShowRequested = false;
            fragment.keyboardShownSubject.onNext(Boolean.TRUE);
        } else if (fragment.emotionLayout.getVisibility() != View.VISIBLE
                && (fragment.quickSendLayout == null || fragment.quickSendLayout.getVisibility() != View.VISIBLE)
                && !fragment.mKeyboardShowRequested) {
            if (fragment.mArguments.mCancelWhenKeyboardHidden && fragment.isEditorIdle()) {
                fragment.submitText();
                // Returning here skips both the queued panels and the stable-keyboard listener,
                // because the editor is closing.
                return;
            }
            // Panels queued while the keyboard was up are opened only now that it has gone, so the
            // panel and the keyboard never both take the space.
            if (fragment.pendingShowEmotion) {
                fragment.pendingShowEmotion = false;
                fragment.setEmotionPanelVisible(true);
            }
            if (fragment.pendingShowQuickSend) {
                fragment.pendingShowQuickSend = false;
                fragment.setQuickSendVisible(true);
            }
        }
        BaseEditorFragment.KeyboardListener listener = fragment.mKeyboardListener;
        if (listener != null) {
            listener.onKeyboardStable();
        }
    }
}
