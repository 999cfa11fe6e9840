package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The emotion panel under the editor. */
public class EmotionPanelPresenter extends PresenterV2 {
}
