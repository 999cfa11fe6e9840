/*
 * Copies each new title from the operations model into the page title's text. Unlike the banner's
 * title observer, it has no empty-value handling, and it throws if pageTitle has not been looked
 * up.
 */
package valmedex.banner;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class OperationsTitleObserver<T> implements Observer {
    public final OperationsComponent operations;

    @Override
    public final void onChanged(Object value) {
        if (!PatchProxy.applyVoidOneRefs(value, this, OperationsTitleObserver.class, "1")) {
            String t = (String)value;
            TextView title = this.operations.pageTitle;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPageTitle");
            }

            title.setText(t);
        }

    }

    public OperationsTitleObserver(OperationsComponent operations) {
        this.operations = operations;
    }
}
