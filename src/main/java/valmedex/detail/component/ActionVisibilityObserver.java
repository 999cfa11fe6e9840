/*
 * Shows or hides three title-bar action views of a DetailPageTitleComponent whenever an observed
 * Boolean flag changes, reading extra state from an AssetDetailModel. The more and collect views
 * follow the flag together with the model's actions-hidden switch. The download view follows the
 * flag together with whether the model holds a download state. The component's views must be set
 * before the first value arrives.
 */
package valmedex.detail.component;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailPageTitleComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionVisibilityObserver<T> implements Observer {
    public final DetailPageTitleComponent component;
    public final AssetDetailModel model;

    public ActionVisibilityObserver(DetailPageTitleComponent detailPageTitleComponent, AssetDetailModel assetDetailModel) {
        this.component = detailPageTitleComponent;
        this.model = assetDetailModel;
    }

    @Override
    public void onChanged(Object value) {
        // The body runs only when PatchProxy.applyVoidOneRefs returns false. A null value passes
        // the cast but fails with NullPointerException when it is unboxed below.
        if (!PatchProxy.applyVoidOneRefs((Boolean) value, this, ActionVisibilityObserver.class, "1")) {
            View view = this.component.moreView;
            View view2 = null;
            if (view == null) {
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so an unset
                // view ends the call here and the null assignment after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
                view = null;
            }
            // Starts as GONE and becomes VISIBLE only when the flag is true and
            // getDownloadState() is non-null. actionsHidden has no effect on it.
            int downloadVisibility = View.GONE;
            // Example: flag true with actionsHidden false gives VISIBLE; flag true with
            // actionsHidden true, or flag false, gives GONE.
            view.setVisibility(((Boolean) value).booleanValue() && !this.model.isActionsHidden() ? View.VISIBLE : View.GONE);
            ImageView imageView = this.component.collectView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
                imageView = null;
            }
            imageView.setVisibility(((Boolean) value).booleanValue() && !this.model.isActionsHidden() ? View.VISIBLE : View.GONE);
            View view3 = this.component.downloadView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDownloadView");
            } else {
                view2 = view3;
            }
            if (((Boolean) value).booleanValue() && this.model.getDownloadState() != null) {
                downloadVisibility = View.VISIBLE;
            }
            view2.setVisibility(downloadVisibility);
        }
    }
}
