/*
 * Observer that shows a text view for TRUE and removes it from layout with GONE for FALSE.
 */
package valmedex.loadstate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class VisibilityObserver<T> implements Observer<Boolean> {
    public final TextView view;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, VisibilityObserver.class, "1")) {
            // A null value throws NullPointerException when unboxed.
            if (bool.booleanValue()) {
                this.view.setVisibility(View.VISIBLE);
            } else {
                this.view.setVisibility(View.GONE);
            }
        }
    }

    public VisibilityObserver(TextView view) {
        this.view = view;
    }
}
