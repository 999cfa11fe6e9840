package garvera;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;

import app.upload2.TitleBarViewModel;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Handles title bar actions for the audio create screen; only the back action has an effect.
 */
public final class CloseEventHandler implements l_2<TitleBarViewModel.TitleBarAction, b2_2> {
    public final GarveRaViewModel editor;

    public CloseEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final b2_2 invoke(TitleBarViewModel.TitleBarAction titleBarAction) {
        Activity activity;
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, titleBarAction, null, GarveRaViewModel.class, "12");
        // Any result other than the PatchProxyResult class marker is the patch's own return value,
        // so the body below is skipped.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (b2_2) applyTwoRefsWithListener;
        }
        l0_2.p(titleBarAction, "it");
        // Back does nothing when the view model has no activity.
        if ((titleBarAction instanceof TitleBarViewModel.TitleBarAction.TitleBackAction) && (activity = this.editor.getActivity()) != null) {
            activity.finish();
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "12");
        return unit;
    }
}
