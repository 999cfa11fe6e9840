/*
 * Returns the LinearLayout with id ll_edit_dub_container from the VoiceoverComponent on each
 * invoke. A PatchProxy replacement result takes its place whenever one is offered.
 */
package app.zenrevel.binding;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.VoiceoverComponent;

import kotlin.jvm.functions.Function0;

public final class DubContainerSupplier implements Function0 {
    public final VoiceoverComponent component;

    public DubContainerSupplier(VoiceoverComponent voiceoverComponent){
        this.component = voiceoverComponent;
    }

    @Override
    public final Object invoke(){
        VoiceoverComponent voiceoverComponent = this.component;
        // Any value other than the PatchProxyResult.class sentinel is cast and returned directly,
        // without the view lookup or the exit notification.
        Object patchResult = PatchProxy.applyOneRefsWithListener(voiceoverComponent, null, VoiceoverComponent.class, "7");
        if (patchResult != PatchProxyResult.class) {
            return (LinearLayout) patchResult;
        }
        LinearLayout findViewById2 = (LinearLayout) this.component.findViewById2(R.id.ll_edit_dub_container);
        // The exit call uses the same key as the entry lookup, so each normal invocation is
        // bracketed by both.
        PatchProxy.onMethodExit(VoiceoverComponent.class, "7");
        return findViewById2;
    }
}
