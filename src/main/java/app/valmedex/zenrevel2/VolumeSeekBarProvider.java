/*
 * Function0 that supplies the volume component's sb_volume_control SeekBar: a hook result for key
 * "6" other than the marker is returned as is, and otherwise the bar is found with findViewById on
 * the owner.
 */
package app.valmedex.zenrevel2;

import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class VolumeSeekBarProvider implements kotlin.jvm.functions.Function0 {
    public final VolumeAdjustComponent owner;

    public VolumeSeekBarProvider(VolumeAdjustComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, VolumeAdjustComponent.class, "6");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (SeekBar) applyOneRefsWithListener;
        }
        // Exit is reported only on this lookup path, with the same class and key as the entry
        // call.
        SeekBar result = (SeekBar) this.owner.findViewById(R.id.sb_volume_control);
        PatchProxy.onMethodExit(VolumeAdjustComponent.class, "6");
        return result;
    }
}
