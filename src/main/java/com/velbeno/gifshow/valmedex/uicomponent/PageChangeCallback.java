/*
 * Passes each selected page position to the page model's selection listener, if one is set.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class PageChangeCallback<T> implements FenmeRexModel.Consumer {
    public final ValmeDexImageVideoViewPage2.PageModel page;

    public PageChangeCallback(ValmeDexImageVideoViewPage2.PageModel page) {
        this.page = page;
    }

    @Override
    public void accept(Object t) {
        // The value arrives untyped and is read as a Number, so any boxed numeric type works. A
        // non-number throws ClassCastException.
        int position = ((Number) t).intValue();
        if (!PatchProxy.applyVoidInt(PageChangeCallback.class, "1", this, position)) {
            FenmeRexModel.IntAction action = this.page.pageSelectedListener;
            if (action != null) {
                action.acceptInt(position);
            }
        }
    }
}
