/*
 * Returns, as a no-argument Kotlin function, the view with id valmedex_cover_select_frame from the
 * host preview component. invoke offers the call to PatchProxy first and runs findViewById itself
 * only when PatchProxy returns the PatchProxyResult.class marker.
 */
package app.clip.sprite;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CoverFrameGetter implements Function0 {
    public final ValmeDexVideoClipSpritePreview $host;

    public CoverFrameGetter(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.$host = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.$host;
        View result;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexVideoClipSpritePreview.class, "32");
        // Any other object is taken as the result and cast to View, and both the local lookup and
        // the onMethodExit report are skipped.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (View) applyOneRefsWithListener;
        } else {
            result = host.findViewById(R.id.valmedex_cover_select_frame);
            // The exit is reported with the same key as the entry call, and only on the local
            // path.
            PatchProxy.onMethodExit(ValmeDexVideoClipSpritePreview.class, "32");
        }
        return result;
    }
}
