package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Keeps the input's hint to one line. */
public class SingleLineHintPresenter extends PresenterV2 {
}
