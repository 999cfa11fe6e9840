/*
 * Returns the view with id valmedex_progress_start_text from the host preview component, as a
 * plain View. PatchProxy is consulted first, and the local findViewById runs only when PatchProxy
 * returns the PatchProxyResult.class marker.
 */
package app.clip.sprite;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ProgressStartTextGetter implements Function0 {
    public final ValmeDexVideoClipSpritePreview $host;

    public ProgressStartTextGetter(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.$host = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.$host;
        View result;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexVideoClipSpritePreview.class, "35");
        // A non-marker object is cast and returned, and both the lookup and the exit report are
        // skipped.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (View) applyOneRefsWithListener;
        } else {
            // The view is found again on each invoke, since nothing is cached.
            result = host.findViewById(R.id.valmedex_progress_start_text);
            PatchProxy.onMethodExit(ValmeDexVideoClipSpritePreview.class, "35");
        }
        return result;
    }
}
