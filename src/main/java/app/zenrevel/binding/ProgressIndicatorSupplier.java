/*
 * Returns the ValmeDexAutoScaleProgressTextView with id tv_progress_indicate from the audio track
 * component on each invoke. A PatchProxy replacement result takes priority when offered. Unlike
 * the untyped suppliers, this class declares its result type, so callers get the view without a
 * cast.
 */
package app.zenrevel.binding;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexAutoScaleProgressTextView;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicatorSupplier implements Function0<ValmeDexAutoScaleProgressTextView> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public ProgressIndicatorSupplier(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent){
        this.component = zenreVelAudioTrackComponent;
    }

    @Override
    public final ValmeDexAutoScaleProgressTextView invoke(){
        ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent = this.component;
        // A non-sentinel PatchProxy result must itself be a ValmeDexAutoScaleProgressTextView, or
        // the cast throws ClassCastException.
        Object patchResult = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "64");
        if (patchResult != PatchProxyResult.class) {
            return (ValmeDexAutoScaleProgressTextView) patchResult;
        }
        ValmeDexAutoScaleProgressTextView findViewById2 = (ValmeDexAutoScaleProgressTextView) this.component.findViewById2(R.id.tv_progress_indicate);
        // The exit notification is sent only after a normal lookup, under the same key as the
        // entry.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "64");
        return findViewById2;
    }
}
