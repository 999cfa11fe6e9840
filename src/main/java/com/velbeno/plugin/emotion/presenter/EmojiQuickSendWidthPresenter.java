package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Fits the quick-send row to the room the input leaves. */
public class EmojiQuickSendWidthPresenter extends PresenterV2 {
}
