/*
 * LiveData observer that sets the panel's root view height to each emitted Integer pixel value
 * above 100 dp, converted to pixels. Values at or below that threshold leave the height unchanged.
 */
package valmedex.omni.params;

import androidx.lifecycle.Observer;

import app.exception.AppContext;

import app.bramevio.ViewExtensionsKt;

public final class ThresholdObserver<T> implements Observer<T> {
    public final ValmeDexOmniParamsPanel component;

    @Override
    public final void onChanged(T t) {
        // The cast and unboxing throw on a null or non-Integer value.
        Integer num = (Integer) t;
        if (num.intValue() > AppContext.dpToPx(100.0f)) {
            ViewExtensionsKt.setHeight(this.component.getRootView(), num);
        }
    }

    public ThresholdObserver(ValmeDexOmniParamsPanel valmeDexOmniParamsPanel) {
        this.component = valmeDexOmniParamsPanel;
    }
}
