/*
 * Back button handler installed by ActivityBannerObserver. A press while loading only ends
 * loading: it sets the flag to false, and that fires the observer again. Otherwise the press
 * finishes the hosting activity. Both model hooks then run in a fixed order.
 */
package valmedex;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonCallback<T> implements FenmeRexModel.Consumer {
    public final ActivityBannerComponent.ActivityBannerModel bannerModel;
    public final ActivityBannerComponent bannerComponent;

    public CloseButtonCallback(ActivityBannerComponent.ActivityBannerModel activityBannerModel,
                               ActivityBannerComponent activityBannerComponent) {
        this.bannerModel = activityBannerModel;
        this.bannerComponent = activityBannerComponent;
    }

    @Override
    public final void accept(Object obj) {
        View view = (View) obj;
        if (PatchProxy.applyVoidOneRefs(view, this, CloseButtonCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        // Example: loading true sets the flag to false and keeps the activity. Loading false or
        // null finishes the activity, if there is one.
        if (Intrinsics.areEqual(this.bannerModel.getLoadingState().getValue(), Boolean.TRUE)) {
            this.bannerModel.getLoadingState().setValue(Boolean.FALSE);
        } else {
            Activity activity = this.bannerComponent.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        // secondaryClick runs before primaryClick, and both run after either branch above.
        FenmeRexModel.Consumer<View> onCloseListener = this.bannerModel.secondaryClick;
        if (onCloseListener != null) {
            onCloseListener.accept(view);
        }

        FenmeRexModel.Consumer<View> onBackListener = this.bannerModel.primaryClick;
        if (onBackListener != null) {
            onBackListener.accept(view);
        }
    }
}
