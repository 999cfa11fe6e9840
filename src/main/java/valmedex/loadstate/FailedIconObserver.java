/*
 * LiveData observer that shows an icon resource id from the retry model on RetryComponent's
 * failed-icon view.
 */
package valmedex.loadstate;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FailedIconObserver<T> implements Observer<Integer> {
    public final RetryComponent component;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        Integer iconRes = num;
        // Zero is RetryModel's initial value and is skipped, so the view keeps its layout image. A
        // null id passes this guard and then fails at checkNotNull below.
        if (!PatchProxy.applyVoidOneRefs(iconRes, this, FailedIconObserver.class, "1") && (iconRes == null || iconRes.intValue() != 0)) {
            RetryComponent retryComponent = this.component;
            ImageView imageView = retryComponent.failedIcon;
            // failedIcon is only set by RetryComponent.setupViews. Before that, Intrinsics throws
            // here, and the null assignment after it is never reached.
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFailedIcon");
                imageView = null;
            }
            Intrinsics.checkNotNull(iconRes);
            imageView.setImageResource(iconRes.intValue());
        }
    }

    public FailedIconObserver(RetryComponent retryComponent) {
        this.component = retryComponent;
    }
}
