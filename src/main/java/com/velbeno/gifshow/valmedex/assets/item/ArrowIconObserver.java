/*
 * Observes a Boolean and swaps the filter item's arrow drawable. The icon comes from PatchProxy
 * when it answers, and otherwise from the item's lazy arrowIcon delegate.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ArrowIconObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public ArrowIconObserver(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, ArrowIconObserver.class, "1")) {
            return;
        }
        RalviRiaFilterItem item = this.item;
        Object apply = PatchProxy.apply(item, RalviRiaFilterItem.class, "5");
        ImageView arrowIcon = apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) item.arrowIcon$delegate.getValue();
        // TRUE selects the first drawable and FALSE the second; the value is unboxed, so a null
        // emission throws.
        arrowIcon.setImageResource(bool.booleanValue() ? 2131232075 : 2131232076);
    }
}
