/*
 * Reports when the soft keyboard shows or hides by checking the window on each global layout pass
 * while the view is attached. It subtracts the visible frame's bottom from the root view's height
 * and calls the listener only when the shown state flips.
 */
package com.velbeno.login.userlogin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A layout that tells its listener when the soft keyboard shows or hides: the keyboard is taken
 * as shown while it covers more than a quarter of the layout's window.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardListener {
        void onKeyboardChanged(boolean visible, int height);
    }

    private KeyboardListener listener;
    private boolean keyboardVisible;
    /**
     * Kept in one field so the same object is removed on detach; a fresh method reference would
     * not match the registered one.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        // Example: root height 2000 and visible bottom 1200 give 800, above 500, so shown; a
        // visible bottom of 1900 gives 100, so hidden.
        int keyboardHeight = screenHeight - visible.bottom;
        boolean shown = keyboardHeight > screenHeight / 4;
        // Only flips are reported; keyboardVisible starts false, so a hidden keyboard at start and
        // height changes while shown send nothing.
        if (shown != keyboardVisible) {
            keyboardVisible = shown;
            if (listener != null) {
                // Hiding reports a height of 0.
                listener.onKeyboardChanged(shown, shown ? keyboardHeight : 0);
            }
        }
    }
}
