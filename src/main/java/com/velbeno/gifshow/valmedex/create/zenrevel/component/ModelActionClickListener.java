/*
 * Click listener that sends the CloseOutAction singleton as an intent to the video model it was
 * built with, unless PatchProxy handles the click first.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ModelActionClickListener implements View.OnClickListener {
    public final VideoViewComponent.VideoModel model;

    public ModelActionClickListener(VideoViewComponent.VideoModel videoModel) {
        this.model = videoModel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ModelActionClickListener.class, "1")) {
            return;
        }
        this.model.dispatchIntent(ZenreVelAction.CloseOutAction.INSTANCE);
    }
}
