/*
 * Mutable holder bundling an activity, a callback, a bubble popup and card info for one page.
 */
package app.valmedex.invite;

import android.app.Activity;

import app.valmedex.ui.BubblePopup;

import valmedex.model.CardInfo;

import org.jetbrains.annotations.NotNull;

public final class PageParams {
    @NotNull
    public Activity activity;
    @NotNull
    public Callback2 callback;
    @NotNull
    public BubblePopup viewModel;
    @NotNull
    public CardInfo pageModel;

    @NotNull
    public final BubblePopup getViewModel() {
        return viewModel;
    }

    /**
     * Single no-argument action.
     */
    public interface Callback2 {
        void run();
    }
}
