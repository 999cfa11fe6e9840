// Stands in for the show-animation listener of the maker's popup library
// (com.kwai.library.widget.popup), which no registry serves: when the show animator ends or is
// cancelled, the popup's show is complete.
package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PopupAnimatorListener extends AnimatorListenerAdapter {

    public final Popup popup;
    private boolean ended;

    public PopupAnimatorListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!ended) {
            ended = true;
            popup.onShowEnd();
        }
    }
}
