/*
 * Copies each observed selected position into the list model's current position.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.base.viewpage2.ReferListModel;

public final class PageSelectObserver<T> implements Observer {
    public final ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> liveData;

    public PageSelectObserver(ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object t) {
        Integer it = (Integer) t;
        if (!PatchProxy.applyVoidOneRefs(it, this, PageSelectObserver.class, "1")) {
            // The Integer is stored as it is, so a null passes through, whereas
            // ScrollToPositionObserver rejects null.
            this.liveData.getCurrentPosition().setValue(it);
        }

    }
}
