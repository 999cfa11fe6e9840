/*
 * Toast styler that sets NonTouchListener on the toast view, so touches on the toast are consumed
 * by it.
 */
package app.album.clip;

import android.view.View;

import app.toast2.ToastUtil;

public final class ToastStyler implements ToastUtil.Styler {
    public static final ToastStyler INSTANCE = new ToastStyler();

    @Override
    public final void styleToast(final View view, final ToastUtil.Builder builder) {
        view.setOnTouchListener(NonTouchListener.INSTANCE);
    }
}
