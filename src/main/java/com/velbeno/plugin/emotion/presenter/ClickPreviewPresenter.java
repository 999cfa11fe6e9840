package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Previews an emotion when it is tapped on the panel. */
public class ClickPreviewPresenter extends PresenterV2 {
}
