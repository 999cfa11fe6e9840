/*
 * Acts as a one-argument Kotlin function that seeks the component's player view to the progress
 * carried by a play-progress action. The body goes through PatchProxy under the component's class
 * and id "17". When PatchProxy supplies a result, that result replaces the seek.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction;

import kotlin.Unit;

public final class SeekProgressAction implements kotlin.jvm.functions.Function1 {
    public final ValmeDexMaskVideoComponent component;

    public SeekProgressAction(ValmeDexMaskVideoComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent component = this.component;
        MaskAction.PlayProgressAction playProgressAction = (MaskAction.PlayProgressAction) o;
        // PatchProxy returns the sentinel PatchProxyResult.class when it does not handle the call,
        // and any other value is used as the Unit result.
        Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(component, playProgressAction, null, ValmeDexMaskVideoComponent.class, "17");
        Unit result;
        if (applyTwoRefs != PatchProxyResult.class) {
            result = (Unit) applyTwoRefs;
        } else {
            // Throws if the action is null. An argument of any other type has already failed at
            // the cast above.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playProgressAction, "it");
            component.getPlayerView().seekTo(playProgressAction.getProgress(), false);
            result = Unit.INSTANCE;
            // Only the path that ran the seek reports the method exit.
            PatchProxy.onMethodExit(ValmeDexMaskVideoComponent.class, "17");
        }
        return result;
    }
}
