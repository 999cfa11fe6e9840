/*
 * Swaps the collect icon of a DetailPageTitleComponent whenever an observed Boolean changes: one
 * drawable for true, another for false. The component's collect view must be set before the first
 * value arrives, otherwise the call throws.
 */
package valmedex.detail.component;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailPageTitleComponent;

import kotlin.jvm.internal.Intrinsics;

public final class CollectIconObserver<T> implements Observer {
    public final DetailPageTitleComponent component;

    public CollectIconObserver(DetailPageTitleComponent detailPageTitleComponent) {
        this.component = detailPageTitleComponent;
    }

    @Override
    public void onChanged(Object value) {
        if (!PatchProxy.applyVoidOneRefs((Boolean) value, this, CollectIconObserver.class, "1")) {
            ImageView imageView = null;
            // A null value fails on unboxing here. The true branch returns early, so exactly one
            // image is set per change.
            if (((Boolean) value).booleanValue()) {
                ImageView imageView2 = this.component.collectView;
                if (imageView2 == null) {
                    // This call always throws, so imageView is non-null whenever setImageResource
                    // runs.
                    Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
                } else {
                    imageView = imageView2;
                }
                imageView.setImageResource(2131232338);
                return;
            }
            ImageView imageView3 = this.component.collectView;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
            } else {
                imageView = imageView3;
            }
            imageView.setImageResource(2131232393);
        }
    }
}
