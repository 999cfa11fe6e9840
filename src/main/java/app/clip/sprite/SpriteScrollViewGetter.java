/*
 * Returns the HorizontalScrollView with id valmedex_sprite_scroll_view from the host preview
 * component. PatchProxy is asked first, and the local findViewById runs only when PatchProxy
 * returns the PatchProxyResult.class marker.
 */
package app.clip.sprite;

import android.widget.HorizontalScrollView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class SpriteScrollViewGetter implements Function0 {
    public final ValmeDexVideoClipSpritePreview $host;

    public SpriteScrollViewGetter(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.$host = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.$host;
        HorizontalScrollView result;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexVideoClipSpritePreview.class, "29");
        // A non-marker result is cast and returned directly, with no lookup and no exit report.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (HorizontalScrollView) applyOneRefsWithListener;
        } else {
            // The cast throws ClassCastException if the view with this id is not a
            // HorizontalScrollView; a null lookup passes unchanged. The lookup repeats on each
            // invoke.
            result = (HorizontalScrollView) host.findViewById(R.id.valmedex_sprite_scroll_view);
            PatchProxy.onMethodExit(ValmeDexVideoClipSpritePreview.class, "29");
        }
        return result;
    }
}
