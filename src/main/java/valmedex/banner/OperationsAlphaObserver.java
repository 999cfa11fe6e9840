/*
 * Applies each new alpha from the operations model to the page title, so the title's opacity
 * follows the value, with 0 fully transparent and 1 fully opaque.
 */
package valmedex.banner;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class OperationsAlphaObserver<T> implements Observer {
    public final OperationsComponent operations;

    @Override
    public final void onChanged(Object t) {
        if (!PatchProxy.applyVoidOneRefs(t, this, OperationsAlphaObserver.class, "1")) {
            Float alpha = (Float)t;
            TextView title = this.operations.pageTitle;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPageTitle");
            }

            // A null alpha throws here instead of being treated as zero.
            Intrinsics.checkNotNull(alpha);
            title.setAlpha(alpha);
        }

    }

    public OperationsAlphaObserver(OperationsComponent operations) {
        this.operations = operations;
    }
}
