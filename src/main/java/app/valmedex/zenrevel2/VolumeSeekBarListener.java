/*
 * Keeps the volume value text in step with the seek bar: each progress change, whether from the
 * user or from code, writes the new number into the text, while touch start and stop do nothing.
 */
package app.valmedex.zenrevel2;

import android.widget.SeekBar;

import com.kwai.robust.PatchProxy;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VolumeAdjustComponent component;

    public VolumeSeekBarListener(VolumeAdjustComponent component) {
        this.component = component;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.applyVoidObjectIntBoolean(VolumeSeekBarListener.class, "1", this, seekBar, progress, fromUser)) {
            return;
        }
        // Only the text changes here; the model's volume keeps its earlier value.
        this.component.getHundredText().setText(String.valueOf(progress));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
