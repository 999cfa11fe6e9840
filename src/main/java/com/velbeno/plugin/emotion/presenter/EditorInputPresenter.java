package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The editor's input box. */
public class EditorInputPresenter extends PresenterV2 {
}
