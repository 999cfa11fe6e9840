/*
 * Pushes player progress from two numbers into the media group's player progress model. The first
 * goes to its progress live data and the second to setPositionMs.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class PlaybackPositionCallback<T, E> implements FenmeRexModel.BiConsumer2 {

    public final DalriNorPageMediaGroup mediaGroup;

    public PlaybackPositionCallback(DalriNorPageMediaGroup dalriNorPageMediaGroup) {
        this.mediaGroup = dalriNorPageMediaGroup;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Both arguments must be non-null Numbers; a null throws while unboxing, before the
        // PatchProxy check.
        long position = ((Number) obj).longValue();
        long duration = ((Number) obj2).longValue();
        if (PatchProxy.applyVoidLongLong(PlaybackPositionCallback.class, "1", this, position, duration)) {
            return;
        }
        ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getViewModel()).getPlayerProgressModel().getProgressLiveData().setValue(position);
        ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getViewModel()).getPlayerProgressModel().setPositionMs(duration);
    }
}
