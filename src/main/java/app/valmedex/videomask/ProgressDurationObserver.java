/*
 * A LiveData observer that shows a new duration on the component's progress text view, in units of
 * one thousandth of the received value. For example, 2500 is shown as 2.5.
 */
package app.valmedex.videomask;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDurationObserver<T> implements Observer<T> {
    public final AudioProgressComponent component;

    public ProgressDurationObserver(AudioProgressComponent audioProgressComponent) {
        this.component = audioProgressComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T obj) {
        Long duration = (Long) obj;
        if (!PatchProxy.applyVoidOneRefs(duration, this, ProgressDurationObserver.class, "1")) {
            ValmeDexProgressTextView textView = this.component.progressTextView;
            if (textView == null) {
                // If progressTextView has not been assigned yet, this throws
                // UninitializedPropertyAccessException, so the observer must only fire after the
                // view is set.
                Intrinsics.throwUninitializedPropertyAccessException("progressTextView");
                textView = null;
            }
            // Unboxing the Long throws if the posted value is null.
            textView.setProgressDuration(duration.longValue() / 1000.0F);
        }
    }
}
