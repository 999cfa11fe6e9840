/*
 * Wraps the audio dialog model's handleAction as a Kotlin one-argument function, so the
 * AudioAction passed in as a callback argument is forwarded to the model and Unit is returned.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each AudioAction it receives to the dialog model's handleAction. It differs from
 * ItemEventForwarderAlt only in the patch key "7".
 */
public final class ItemEventForwarder implements Function1 {
    public final ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel model;

    public ItemEventForwarder(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel footerComponentModel) {
        this.model = footerComponentModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel footerComponentModel = this.model;
        AudioAction imageEditComponent = (AudioAction) obj;
        // The patch lookup is keyed on the model class and "7", with the model and the action as
        // arguments. Any result other than the PatchProxyResult.class sentinel is cast to Unit and
        // returned, and handleAction is skipped.
        Object result = PatchProxy.applyTwoRefsWithListener(footerComponentModel, imageEditComponent, null, ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "7");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // The null check runs only on the unpatched path, so a null action throws here before
            // handleAction is reached.
            Intrinsics.checkNotNullParameter(imageEditComponent, "it");
            footerComponentModel.handleAction(imageEditComponent);
            unit = Unit.INSTANCE;
            // onMethodExit pairs with applyTwoRefsWithListener and is called only when the body
            // actually ran.
            PatchProxy.onMethodExit(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "7");
        }
        return unit;
    }
}
