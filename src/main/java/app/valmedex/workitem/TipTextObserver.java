/*
 * Observes the tip's visibility flag and sets the button label from one of two string resources:
 * one for true, another for false.
 */
package app.valmedex.workitem;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class TipTextObserver<T> implements Observer {
    public final PublishTipComponent component;

    public TipTextObserver(PublishTipComponent publishTipComponent) {
        this.component = publishTipComponent;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxing a null Boolean at the check throws NullPointerException, so the flag must not
        // be set to null.
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, TipTextObserver.class, "1")) {
            return;
        }
        if (bool) {
            TextView button = component.button;
            // If setupViews has not run, the button is unset and this throws instead of setting
            // the text.
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvButton");
                button = null;
            }
            button.setText(component.getString(2131832008));
            return;
        }
        TextView button2 = component.button;
        // The false branch does the same check before applying its own label.
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvButton");
            button2 = null;
        }
        button2.setText(component.getString(2131832007));
    }
}
