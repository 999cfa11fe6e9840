package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The new editor style. */
public class NewStyleEditorPresenter extends PresenterV2 {
}
