/*
 * Page view model for the explore screen. It owns a title model and an activity banner model, and
 * the banner model is built with a reference back to this view model.
 */
package app.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import valmedex.ActivityBannerComponent;

import org.jetbrains.annotations.NotNull;

public final class ExploreViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ActivityBannerComponent.ActivityBannerModel stateHolder;
    @NotNull
    public final ExploreTitleModel titleModel = new ExploreTitleModel();

    @NotNull
    public final ActivityBannerComponent.ActivityBannerModel getStateHolder() {
        return this.stateHolder;
    }

    @NotNull
    public final ExploreTitleModel titleModel() {
        return this.titleModel;
    }

    public ExploreViewModel() {
        // When PatchProxy reports that the constructor was handled, the body is skipped and
        // stateHolder is not assigned here. titleModel is still set by its field initializer.
        if (PatchProxy.applyVoid(this, ExploreViewModel.class, "1")) {
            return;
        }
        this.stateHolder = new ActivityBannerComponent.ActivityBannerModel(this);
    }
}
