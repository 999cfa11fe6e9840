/*
 * Returns the TextureView with id pv_player_view from the VideoViewComponent on each invoke. A
 * PatchProxy replacement result takes priority when one is offered.
 */
package app.zenrevel.binding;

import android.view.TextureView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.VideoViewComponent;

import kotlin.jvm.functions.Function0;

public final class PlayerViewSupplier implements Function0 {
    public final VideoViewComponent component;

    public PlayerViewSupplier(VideoViewComponent videoViewComponent){
        this.component = videoViewComponent;
    }

    @Override
    public final Object invoke(){
        VideoViewComponent videoViewComponent = this.component;
        // Any value other than the PatchProxyResult.class sentinel is cast to TextureView and
        // returned, bypassing the lookup and the exit call.
        Object patchResult = PatchProxy.applyOneRefsWithListener(videoViewComponent, null, VideoViewComponent.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (TextureView) patchResult;
        }
        TextureView findViewById2 = (TextureView) this.component.findViewById2(R.id.pv_player_view);
        // The exit notification follows only a normal lookup and mirrors the entry key.
        PatchProxy.onMethodExit(VideoViewComponent.class, "3");
        return findViewById2;
    }
}
