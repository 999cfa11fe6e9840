/*
 * Shows each new count from AssetsCountBarModel in the bar's count TextView with the suffix 个, so
 * a count of 5 is displayed as 5个. The view comes from a PatchProxy result when one is returned,
 * otherwise from the component's lazily created countView.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class CountObserver<T> implements Observer {
    public final AssetsCountBarComponent component;

    public CountObserver(AssetsCountBarComponent assetsCountBarComponent) {
        this.component = assetsCountBarComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (!PatchProxy.applyVoidOneRefs(num, this, CountObserver.class, "1")) {
            AssetsCountBarComponent component = this.component;
            Object apply = PatchProxy.apply(component, AssetsCountBarComponent.class, "1");
            TextView countView = apply != PatchProxyResult.class ? (TextView) apply : (TextView) component.countView.getValue();
            // Concatenation does not unbox the Integer, so a null count is displayed as null个
            // instead of throwing.
            countView.setText(num + "个");
        }
    }
}
