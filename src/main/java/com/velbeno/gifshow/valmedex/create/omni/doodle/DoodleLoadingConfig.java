package com.velbeno.gifshow.valmedex.create.omni.doodle;

import com.kwai.kling.R;

import app.exception.AppContext;
import app.upload2.TitleBarViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The doodle page's loading bar while the doodle and its mask upload: a title, with cancel. */
public final class DoodleLoadingConfig implements Function1<TitleBarViewModel.TitleBarState, Unit> {
    public static final DoodleLoadingConfig INSTANCE = new DoodleLoadingConfig();

    @Override
    public Unit invoke(TitleBarViewModel.TitleBarState state) {
        state.setShowTitle(true);
        state.setTitle(AppContext.getString2(R.string.omni_doodle_uploading));
        state.setCancelVisible(true);
        return Unit.INSTANCE;
    }
}
