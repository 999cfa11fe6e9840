/*
 * Returns the view with id valmedex_video_crop_range from the host preview component, as an
 * untyped View. invoke asks PatchProxy first and falls back to findViewById only when PatchProxy
 * returns the PatchProxyResult.class marker.
 */
package app.clip.sprite;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CropRangeGetter implements Function0 {
    public final ValmeDexVideoClipSpritePreview $host;

    public CropRangeGetter(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.$host = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.$host;
        View result;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexVideoClipSpritePreview.class, "31");
        // Any other returned object becomes the result, and the local lookup and the onMethodExit
        // call are both skipped.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (View) applyOneRefsWithListener;
        } else {
            // The view is looked up again on every invoke, since no reference is kept.
            result = host.findViewById(R.id.valmedex_video_crop_range);
            PatchProxy.onMethodExit(ValmeDexVideoClipSpritePreview.class, "31");
        }
        return result;
    }
}
