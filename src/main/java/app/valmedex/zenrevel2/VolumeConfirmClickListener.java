/*
 * Confirms the volume panel: a click sends the model's track id and the seek bar's current
 * position as a volume-changed intent, then reports the same position as a VOLUME_ADJUSTMENT
 * action.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class VolumeConfirmClickListener implements View.OnClickListener {

    public final VolumeAdjustComponent component;

    public VolumeConfirmClickListener(VolumeAdjustComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, VolumeConfirmClickListener.class, "1")) {
            return;
        }
        ((VolumeAdjustComponent.VolumeModel) this.component.getViewModel()).dispatchIntent(new ZenreVelAction.VolumeChangedOutAction(((VolumeAdjustComponent.VolumeModel) this.component.getViewModel()).audioTrackId, this.component.getSeekBar().getProgress()));
        VolumeAdjustComponent volumeAdjustComponent = this.component;
        // The position is read from the seek bar, not from the model's volume field, which this
        // click leaves unchanged.
        volumeAdjustComponent.sendAction("VOLUME_ADJUSTMENT", MapsKt.mapOf(TuplesKt.to("volume", Integer.valueOf(volumeAdjustComponent.getSeekBar().getProgress()))));
    }
}
