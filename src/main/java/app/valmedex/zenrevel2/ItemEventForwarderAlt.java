/*
 * Wraps the audio dialog model's handleAction as a Kotlin one-argument function: the AudioAction
 * it receives goes to the model, and Unit comes back to the caller.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each AudioAction to the dialog model's handleAction. It differs from
 * ItemEventForwarder only in the patch key "8".
 */
public final class ItemEventForwarderAlt implements Function1 {
    public final ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel model;

    public ItemEventForwarderAlt(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel footerComponentModel) {
        this.model = footerComponentModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel footerComponentModel = this.model;
        AudioAction imageEditComponent = (AudioAction) obj;
        // Key "8" on the model class selects the patch. A returned value other than the
        // PatchProxyResult.class sentinel becomes the result, and the action is then never handed
        // to the model.
        Object result = PatchProxy.applyTwoRefsWithListener(footerComponentModel, imageEditComponent, null, ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "8");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // A null action fails here, and only when no patch answered the call.
            Intrinsics.checkNotNullParameter(imageEditComponent, "it");
            footerComponentModel.handleAction(imageEditComponent);
            unit = Unit.INSTANCE;
            // Exit notification for the listener-based patch call; it fires only after the real
            // handleAction ran.
            PatchProxy.onMethodExit(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "8");
        }
        return unit;
    }
}
