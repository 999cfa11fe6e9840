package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The row of hot words over the editor. */
public class HotWordsPresenter extends PresenterV2 {
}
