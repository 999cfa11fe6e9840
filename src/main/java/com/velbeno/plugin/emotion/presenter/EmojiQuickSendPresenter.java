package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The row of emojis sent with one tap. */
public class EmojiQuickSendPresenter extends PresenterV2 {
    private final boolean mHasAppendedWidgets;

    public EmojiQuickSendPresenter(boolean hasAppendedWidgets) {
        mHasAppendedWidgets = hasAppendedWidgets;
    }
}
