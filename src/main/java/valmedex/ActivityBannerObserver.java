/*
 * Reacts to each change of a banner's loading flag by reshaping its title model and then
 * restarting its loading display. While loading, the title drops status bar padding, its end
 * button and its extra actions. The back button is chosen from the banner model's search flag and
 * loading state.
 */
package valmedex;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityBannerObserver<T> implements Observer {
    public final ActivityBannerComponent bannerComponent;
    public final ValmeDexPageTitle.PageTitleModel uiModel;

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(bool, this, ActivityBannerObserver.class, "1")) {
            return;
        }
        // The title's own loading state mirrors the banner flag before anything else changes.
        this.uiModel.getLoadingState().setValue(bool);

        if (bool) {
            this.uiModel.setNoStatusBarPadding(true);
            this.uiModel.setEndButtonModel(null);
            this.uiModel.getMoreActions().clear();
        } else {
            this.uiModel.setNoStatusBarPadding(false);
        }

        ActivityBannerComponent activityBannerComponent = this.bannerComponent;
        Objects.requireNonNull(activityBannerComponent);
        if (!PatchProxy.applyVoid(activityBannerComponent, ActivityBannerComponent.class, "2")) {
            ActivityBannerComponent.ActivityBannerModel model =
                    (ActivityBannerComponent.ActivityBannerModel) activityBannerComponent.getModel();

            // LiveData already holds the new value while it dispatches, so this reads the same
            // value as bool. Example: searchActive true and bool false clears the back button, and
            // any other pair installs CloseButtonCallback.
            if (!model.searchActive || Intrinsics.areEqual(model.getLoadingState().getValue(), Boolean.TRUE)) {
                ((ValmeDexPageTitle.PageTitleModel) model.getUiModel()).setBackButtonModel(
                        new CloseButtonCallback(model, activityBannerComponent));
            } else {
                ((ValmeDexPageTitle.PageTitleModel) model.getUiModel()).setBackButtonModel(null);
            }
        }

        this.uiModel.startLoading();
    }

    public ActivityBannerObserver(ValmeDexPageTitle.PageTitleModel pageTitleModel,
                                  ActivityBannerComponent activityBannerComponent) {
        this.uiModel = pageTitleModel;
        this.bannerComponent = activityBannerComponent;
    }
}
