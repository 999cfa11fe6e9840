package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.widget.SeekBar;

import utils.HapticUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent.ImageEditModel;

/**
 * Maps seek-bar progress to the image count in the model and gives a short vibration on every
 * change.
 */
public final class CountSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditModel $model;
    public final ValmeDexImageEditSubmitComponent this$0;

    public CountSeekBarListener(ImageEditModel imageEditModel, ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.$model = imageEditModel;
        this.this$0 = valmeDexImageEditSubmitComponent;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // fromUser is ignored. Programmatic setProgress calls from CountObserver also come here
        // and vibrate. The loop ends because setProgress with an unchanged value does not notify
        // again.
        if (PatchProxy.applyVoidObjectIntBoolean(CountSeekBarListener.class, "1", this, seekBar, i, z)) {
            return;
        }
        // Progress is zero-based, the image count starts at one.
        this.$model.getCountLive().setValue(Integer.valueOf(i + 1));
        HapticUtil.vibrate(this.this$0.getActivity(), 15L);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
