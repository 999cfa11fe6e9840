/*
 * The observer is raw-typed, so each value arrives as a plain Object and is cast here. The type
 * parameter T plays no part in that cast.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.base.viewpage2.ReferListModel;

/**
 * Forwards each selected page index from the observed value to the list model's current
 * position.
 */
public final class PageSelectObserver2<T> implements Observer {
    public final ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> itemModelSource;

    @Override
    public void onChanged(Object o) {
        // A value that is not an Integer fails this cast with ClassCastException. A null value
        // passes the cast and is forwarded as null.
        Integer num = (Integer) o;
        if (PatchProxy.applyVoidOneRefs(num, this, PageSelectObserver2.class, "1")) {
            return;
        }
        // The index is stored as it arrives, with no check against the list's size.
        this.itemModelSource.getCurrentPosition().setValue(num);
    }

    public PageSelectObserver2(ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> referListModel) {
        this.itemModelSource = referListModel;
    }
}
