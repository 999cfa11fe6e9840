package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.widget.SeekBar;

import uikit.VibrationUtil;

import com.kwai.robust.PatchProxy;

/**
 * Maps seek bar progress to the image count held in the model.
 */
public final class CountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditComponent.ImageEditSubmitModel model;
    public final ImageEditComponent component;

    public CountSeekBarListener(ImageEditComponent.ImageEditSubmitModel model, ImageEditComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.applyVoidObjectIntBoolean(CountSeekBarListener.class, "1", this, seekBar, progress, fromUser)) {
            return;
        }
        // Progress is zero-based: progress 0 means 1 image and progress 3 means 4.
        this.model.getCount().setValue(Integer.valueOf(progress + 1));
        // fromUser is not checked, so programmatic progress changes also vibrate for 10 ms.
        VibrationUtil.vibrate(this.component.getActivity(), 10L);
    }
}
