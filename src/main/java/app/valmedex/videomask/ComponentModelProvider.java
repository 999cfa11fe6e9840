/*
 * Builds a new AudioProgressComponent on each invoke, bound to the player controller of the
 * captured VideoEditItemModel, so repeated calls yield separate components.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ComponentModelProvider implements Function0 {
    public final VideoEditItemModel component;

    public ComponentModelProvider(VideoEditItemModel videoEditItemModel) {
        this.component = videoEditItemModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "29");
        // Any hook result other than the PatchProxyResult.class marker is returned instead, and no
        // component is constructed.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (AudioProgressComponent) applyOneRefsWithListener;
        }
        AudioProgressComponent audioProgressComponent = new AudioProgressComponent(this.component.getPlayerController());
        PatchProxy.onMethodExit(MaskVideoComponent.class, "29");
        return audioProgressComponent;
    }
}
