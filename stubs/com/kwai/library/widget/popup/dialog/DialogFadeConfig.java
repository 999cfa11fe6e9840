// Stands in for the mask fade config of the maker's popup library
// (com.kwai.library.widget.popup.dialog), which no registry serves. Applied when the dialog is
// built, it fades the dimmed mask in while the dialog's own show animation (if any) runs.
package com.kwai.library.widget.popup.dialog;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import popup.internal.DrawableAlphaListener;

public class DialogFadeConfig implements PopupInterface.BuilderConfig {

    private static final long DURATION = 200L;

    @Override
    public void apply(Popup.Builder builder) {
        Drawable mask = builder.background;
        if (mask == null) {
            return;
        }
        PopupInterface.AnimatorCallback show = builder.showAnimatorCallback;
        builder.showAnimatorCallback = (view, listener) -> {
            ValueAnimator fade = ValueAnimator.ofInt(0, 255);
            fade.addUpdateListener(new DrawableAlphaListener(mask));
            fade.setDuration(DURATION);
            if (show != null) {
                fade.start();
                show.startAnimator(view, listener);
            } else {
                fade.addListener(listener);
                fade.start();
            }
        };
    }
}
