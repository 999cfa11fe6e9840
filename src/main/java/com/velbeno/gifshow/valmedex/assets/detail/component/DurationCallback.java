/*
 * Forwards the first of two numbers it receives to the media group's video-page item model as its
 * progress value. The second number is used only in the PatchProxy check.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class DurationCallback<T, E> implements FenmeRexModel.BiConsumer2 {

    public final DalriNorPageMediaGroup mediaGroup;

    public DurationCallback(DalriNorPageMediaGroup dalriNorPageMediaGroup) {
        this.mediaGroup = dalriNorPageMediaGroup;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Both arguments must be non-null Numbers, because they are unboxed to long before the
        // patch check.
        long value = ((Number) obj).longValue();
        if (PatchProxy.applyVoidLongLong(DurationCallback.class, "1", this, value, ((Number) obj2).longValue())) {
            return;
        }
        ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getViewModel()).getVideoPageModel().getItemModel().getProgressLiveData().setValue(value);
    }
}
