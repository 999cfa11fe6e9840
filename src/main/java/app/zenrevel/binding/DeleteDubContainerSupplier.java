/*
 * Returns the LinearLayout with id ll_delete_dub_container from the VoiceoverComponent each time
 * it is invoked. When PatchProxy offers a replacement result, that result is returned instead.
 */
package app.zenrevel.binding;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.VoiceoverComponent;

import kotlin.jvm.functions.Function0;

public final class DeleteDubContainerSupplier implements Function0 {
    public final VoiceoverComponent component;

    public DeleteDubContainerSupplier(VoiceoverComponent voiceoverComponent){
        this.component = voiceoverComponent;
    }

    @Override
    public final Object invoke(){
        VoiceoverComponent voiceoverComponent = this.component;
        // PatchProxy returns the PatchProxyResult.class sentinel when nothing replaces this
        // method. Any other value is cast and returned at once, which skips both the view lookup
        // and the exit call.
        Object patchResult = PatchProxy.applyOneRefsWithListener(voiceoverComponent, null, VoiceoverComponent.class, "8");
        if (patchResult != PatchProxyResult.class) {
            return (LinearLayout) patchResult;
        }
        LinearLayout findViewById2 = (LinearLayout) this.component.findViewById2(R.id.ll_delete_dub_container);
        // The exit notification, under the same key as the entry lookup, is sent only on the
        // normal path, after the view has been found.
        PatchProxy.onMethodExit(VoiceoverComponent.class, "8");
        return findViewById2;
    }
}
