/*
 * Returns the TextView with id valmedex_crop_right_handler_time from the host preview component.
 * PatchProxy gets the call first, and the local findViewById runs only when it returns the
 * PatchProxyResult.class marker.
 */
package app.clip.sprite;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CropRightTimeGetter implements Function0 {
    public final ValmeDexVideoClipSpritePreview $host;

    public CropRightTimeGetter(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.$host = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.$host;
        TextView result;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexVideoClipSpritePreview.class, "34");
        // A non-marker result is cast and returned as is, with no lookup and no exit report.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (TextView) applyOneRefsWithListener;
        } else {
            // The cast throws ClassCastException if the view with this id is not a TextView; a
            // null lookup passes through. The lookup repeats on every invoke.
            result = (TextView) host.findViewById(R.id.valmedex_crop_right_handler_time);
            PatchProxy.onMethodExit(ValmeDexVideoClipSpritePreview.class, "34");
        }
        return result;
    }
}
