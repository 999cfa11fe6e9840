/*
 * Observer that writes the tip text into TipTextComponent's view and hides the view when the tip
 * is empty.
 */
package valmedex.loadstate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class TipTextObserver<T> implements Observer<String> {
    public final TipTextComponent component;

    @Override // androidx.lifecycle.Observer
    public void onChanged(String str) {
        String text = str;
        if (!PatchProxy.applyVoidOneRefs(text, this, TipTextObserver.class, "1")) {
            TipTextComponent tipTextComponent = this.component;
            TextView textView = tipTextComponent.tipTextView;
            // This stays null only on the path where Intrinsics throws, so it is never used while
            // null.
            TextView textView2 = null;
            if (textView == null) {
                // Throws if setupViews has not run yet. The null assignment after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("mTipTextView");
                textView = null;
            }
            textView.setText(text);
            // The field is read and checked a second time for the visibility change. Both reads
            // see the same field, so they agree unless it is reassigned in between.
            TextView textView3 = tipTextComponent.tipTextView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTipTextView");
            } else {
                textView2 = textView3;
            }
            // A null tip fails here after it was already set on the view; an empty tip hides the
            // view with GONE, anything else shows it with VISIBLE.
            Intrinsics.checkNotNull(text);
            textView2.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public TipTextObserver(TipTextComponent tipTextComponent) {
        this.component = tipTextComponent;
    }
}
