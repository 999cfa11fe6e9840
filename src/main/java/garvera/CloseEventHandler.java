/*
 * Handles title bar actions for the editor screen. A back action finishes the editor's activity
 * when one is attached, and any other action does nothing. Like the sibling handlers, it returns
 * Unit and reports exit under the same key it used on entry.
 */
package garvera;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;

import app.upload2.TitleBarViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CloseEventHandler implements Function1<TitleBarViewModel.TitleBarAction, Unit> {
    public final GarveRaViewModel editor;

    public CloseEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final Unit invoke(TitleBarViewModel.TitleBarAction titleBarAction) {
        Activity activity;
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, titleBarAction, null, GarveRaViewModel.class, "12");
        // Any value other than the sentinel is a patch's result and returns early, skipping the
        // exit hook.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(titleBarAction, "it");
        // The activity is fetched inside the condition, so getActivity runs only for back actions,
        // and a null activity makes the back press a no-op.
        if ((titleBarAction instanceof TitleBarViewModel.TitleBarAction.TitleBackAction) && (activity = this.editor.getActivity()) != null) {
            activity.finish();
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "12");
        return unit;
    }
}
