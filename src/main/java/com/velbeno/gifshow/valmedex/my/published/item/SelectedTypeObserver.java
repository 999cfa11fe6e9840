/*
 * Applies an observed Integer type to the head component through updateSelectedType, skipping it
 * when it equals the holder's current selected type. For example, observing 2 while the holder
 * holds 2 does nothing.
 */
package com.velbeno.gifshow.valmedex.my.published.item;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedTypeObserver<T> implements Observer {
    public final ValmeDexMyPublishedListHeadComponent.ViewHolder holder;
    public final ValmeDexMyPublishedListHeadComponent component;

    public SelectedTypeObserver(ValmeDexMyPublishedListHeadComponent.ViewHolder viewHolder, ValmeDexMyPublishedListHeadComponent component) {
        this.holder = viewHolder;
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        Object value;
        value = this.holder.getSelectedType().getValue();
        // The holder's value is unboxed through Number, so it must be non-null or this throws.
        int intValue = ((Number) value).intValue();
        if (num != null && num.intValue() == intValue) {
            return;
        }
        ValmeDexMyPublishedListHeadComponent valmeDexMyPublishedListHeadComponent = this.component;
        // A null observed value never matches, reaches this check and throws.
        Intrinsics.checkNotNull(num);
        valmeDexMyPublishedListHeadComponent.updateSelectedType(num);
    }
}
