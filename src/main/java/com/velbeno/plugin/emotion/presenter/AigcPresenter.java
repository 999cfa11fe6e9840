package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The AIGC page of the style-4 editor. */
public class AigcPresenter extends PresenterV2 {
}
