/*
 * Forwards a playback position from a two-argument callback into the page's player progress live
 * value.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class SeekValueListener<T, E> implements FenmeRexModel.TwoArgAction {
    public final MediaGroupComponent component;

    @Override
    public void accept(Object obj, Object obj2) {
        // Only the first argument is used as the position, and the second is cast to Number but
        // its value is discarded.
        long position = ((Number) obj).longValue();
        ((Number) obj2).longValue();
        ((MediaGroupComponent.DetailViewModel) this.component.getViewModel()).getPageViewModel().getPlayerProgress().getProgressValue().setValue(Long.valueOf(position));
    }

    public SeekValueListener(MediaGroupComponent mediaGroupComponent) {
        this.component = mediaGroupComponent;
    }
}
