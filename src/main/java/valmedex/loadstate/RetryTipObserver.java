/*
 * Observer that copies the retry model's tip string into RetryComponent's tip text view.
 */
package valmedex.loadstate;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class RetryTipObserver<T> implements Observer<String> {
    public final RetryComponent component;

    @Override // androidx.lifecycle.Observer
    public void onChanged(String str) {
        String text = str;
        if (!PatchProxy.applyVoidOneRefs(text, this, RetryTipObserver.class, "1")) {
            RetryComponent retryComponent = this.component;
            TextView textView = retryComponent.loadFailedTipText;
            // loadFailedTipText is only set by RetryComponent.setupViews. Before that, this
            // throws, and the null assignment is never reached.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTipText");
                textView = null;
            }
            textView.setText(text);
        }
    }

    public RetryTipObserver(RetryComponent retryComponent) {
        this.component = retryComponent;
    }
}
