/*
 * Singleton function that sets showTitle to false on the TitleBarState it receives, sets its
 * subtitle to a string resource and returns Unit. SegmentationErrorConsumer shows the same string
 * resource as a toast.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aldatro.ErrorHandler;

import app.exception.AppContext;

import app.upload2.TitleBarViewModel;

public final class ShowLoadingErrorAction implements Function1 {
    public static final ShowLoadingErrorAction INSTANCE = new ShowLoadingErrorAction();

    @Override
    public final Object invoke(Object ui) {
        // A PatchProxy result other than the PatchProxyResult.class sentinel is returned as Unit,
        // and neither field is changed.
        Object patchResult = PatchProxy.applyOneRefsWithListener(ui, null, ErrorHandler.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((TitleBarViewModel.TitleBarState) ui).setShowTitle(false);
        // The subtitle is looked up through AppContext each time the action runs.
        String message = AppContext.getString(2131832048);
        ((TitleBarViewModel.TitleBarState) ui).setSubtitle(message);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ErrorHandler.class, "2");
        return unit;
    }
}
