/*
 * Turns seek bar moves into an image count of progress plus one, writes it to a model's count
 * LiveData and gives a short vibration. Each instance is built for one of two owners, either an
 * ImageEditModel with the submit component or an ImageEditSubmitModel with an ImageEditComponent,
 * and the pair of fields for the other owner stays null.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.widget.SeekBar;

import util.HapticUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent.ImageEditModel;

public final class CountSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditModel $model;
    public final ValmeDexImageEditSubmitComponent this$0;
    public final ImageEditComponent.ImageEditSubmitModel model;
    public final ImageEditComponent component;

    public CountSeekBarListener(ImageEditModel imageEditModel, ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.$model = imageEditModel;
        this.this$0 = valmeDexImageEditSubmitComponent;
        this.model = null;
        this.component = null;
    }

    public CountSeekBarListener(ImageEditComponent.ImageEditSubmitModel model, ImageEditComponent component) {
        this.model = model;
        this.component = component;
        this.$model = null;
        this.this$0 = null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (PatchProxy.applyVoidObjectIntBoolean(CountSeekBarListener.class, "1", this, seekBar, i, z)) {
            return;
        }
        // A non-null model marks the second constructor, which vibrates for 10 ms; the first
        // constructor's path below vibrates for 15 ms. Both paths run for every progress change,
        // made by the user or not, because the boolean flag is not checked.
        if (this.model != null) {
            this.model.getCount().setValue(Integer.valueOf(i + 1));
            HapticUtil.vibrate(this.component.getActivity(), 10L);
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
