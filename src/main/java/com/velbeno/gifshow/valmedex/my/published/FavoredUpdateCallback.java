/*
 * Copies the finished flag of a stored WorkStats onto a skit work item as its favored state, as a
 * one-argument action on list entries.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.work.WorkStats;

import kotlin.jvm.internal.Intrinsics;

public final class FavoredUpdateCallback<T> implements FenmeRexModel.OneArgAction<ValmeDexSkitWorkMixData> {
    
    public final WorkStats item;
    
    public FavoredUpdateCallback(WorkStats item) {
        this.item = item;
    }
    
    @Override
    public void accept(ValmeDexSkitWorkMixData it) {
        // A null item throws before anything is changed.
        Intrinsics.checkNotNullParameter(it, "item");
        it.setFavored(item.finished);
    }
}
