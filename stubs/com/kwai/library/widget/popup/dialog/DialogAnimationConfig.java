// Stands in for the dialog animation config of the maker's popup library
// (com.kwai.library.widget.popup.dialog), which no registry serves. Applied when the dialog is
// built, it gives the library's standard show and dismiss animations (unless the caller set its
// own): the dialog fades in while growing from 90%, and fades out.
package com.kwai.library.widget.popup.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import popup.internal.PopupAnimatorAdapter;

public class DialogAnimationConfig implements PopupInterface.BuilderConfig {

    private static final long DURATION = 200L;

    @Override
    public void apply(Popup.Builder builder) {
        if (builder.showAnimatorCallback == null) {
            builder.showAnimatorCallback = new PopupAnimatorAdapter(DialogAnimationConfig::showAnimator);
        }
        if (builder.dismissAnimatorCallback == null) {
            builder.dismissAnimatorCallback = new PopupAnimatorAdapter(DialogAnimationConfig::dismissAnimator);
        }
    }

    private static AnimatorSet showAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    private static ObjectAnimator dismissAnimator(View view) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fade.setDuration(DURATION);
        return fade;
    }
}
