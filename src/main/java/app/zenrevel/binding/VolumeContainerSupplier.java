/*
 * Returns the LinearLayout with id ll_volume_container from the VoiceoverComponent on each invoke.
 * A PatchProxy replacement result takes its place whenever one is offered.
 */
package app.zenrevel.binding;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.VoiceoverComponent;

import kotlin.jvm.functions.Function0;

public final class VolumeContainerSupplier implements Function0 {
    public final VoiceoverComponent component;

    public VolumeContainerSupplier(VoiceoverComponent voiceoverComponent){
        this.component = voiceoverComponent;
    }

    @Override
    public final Object invoke(){
        VoiceoverComponent voiceoverComponent = this.component;
        // Any value other than the PatchProxyResult.class sentinel is cast to LinearLayout and
        // returned, without the lookup or the exit notification.
        Object patchResult = PatchProxy.applyOneRefsWithListener(voiceoverComponent, null, VoiceoverComponent.class, "9");
        if (patchResult != PatchProxyResult.class) {
            return (LinearLayout) patchResult;
        }
        LinearLayout findViewById2 = (LinearLayout) this.component.findViewById2(R.id.ll_volume_container);
        // The exit notification uses the entry key and follows only a normal lookup.
        PatchProxy.onMethodExit(VoiceoverComponent.class, "9");
        return findViewById2;
    }
}
