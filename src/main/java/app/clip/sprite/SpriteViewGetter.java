/*
 * Returns the ValmeDexVideoClipSpriteView with id valmedex_sprite_view from the host preview
 * component. invoke gives PatchProxy the first chance to supply the result and runs findViewById
 * only when PatchProxy returns the PatchProxyResult.class marker.
 */
package app.clip.sprite;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.videoclip.view.ValmeDexVideoClipSpriteView;

import kotlin.jvm.functions.Function0;

public final class SpriteViewGetter implements Function0 {
    public final ValmeDexVideoClipSpritePreview $host;

    public SpriteViewGetter(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.$host = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.$host;
        ValmeDexVideoClipSpriteView result;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexVideoClipSpritePreview.class, "28");
        // Any other returned object is cast and used as the view, skipping the lookup and the
        // onMethodExit call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (ValmeDexVideoClipSpriteView) applyOneRefsWithListener;
        } else {
            // The cast throws ClassCastException if the view with this id is of another class; a
            // null lookup passes unchanged. The view is looked up again on every invoke.
            result = (ValmeDexVideoClipSpriteView) host.findViewById(R.id.valmedex_sprite_view);
            PatchProxy.onMethodExit(ValmeDexVideoClipSpritePreview.class, "28");
        }
        return result;
    }
}
