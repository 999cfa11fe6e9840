/*
 * Builds a page title bar for a banner screen and keeps it in step with a loading flag. The nested
 * model holds click hooks, a search flag and a LiveData loading state. createUiModel gives the
 * model a PageTitleModel, createDelegate wraps that model in a ValmeDexPageTitle, and
 * onBindBizModel adds a search action and observes the loading state with ActivityBannerObserver.
 * The listeners and callbacks built here read the same model, so its fields must be set before the
 * title is clicked or the state changes. createUiModel, createDelegate and onBindBizModel first
 * offer their arguments to PatchProxy, and a result other than the PatchProxyResult.class sentinel
 * replaces their own work.
 */
package valmedex;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.callback6.CallbackRegistrar;
import app.valmedex.component.BaseBizComponent;
import app.valmedex.component.BaseBizModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityBannerComponent extends BaseBizComponent {
    public static final class ActivityBannerModel extends BaseBizModel {
        /**
         * Read by ActivityBannerObserver. When false, every loading change installs a
         * CloseButtonCallback as the back button. When true, the back button is cleared unless
         * loading is true.
         */
        public boolean searchActive;

        @Nullable
        public FenmeRexModel.Supplier2<ValmeDexSkitWorkMixData> dataGetter;

        @Nullable
        public FenmeRexModel.Consumer<View> secondaryClick;

        @Nullable
        public FenmeRexModel.Consumer<View> primaryClick;

        /**
         * Starts at false. Observed in onBindBizModel, where each change resets the title layout.
         */
        @NotNull
        public final MutableLiveData<Boolean> loadingState = new MutableLiveData<Boolean>(false);

        @Nullable
        public FenmeRexModel.Consumer<Boolean> toggleCallback;

        public ActivityBannerModel(@NotNull CallbackRegistrar vmOb) {
            super(vmOb);
        }

        @NotNull
        public final MutableLiveData<Boolean> getLoadingState() {
            return this.loadingState;
        }

        public final void setSearchActive(boolean z) {
            this.searchActive = z;
        }

        public final void setPrimaryClick(@Nullable FenmeRexModel.Consumer<View> consumer) {
            this.primaryClick = consumer;
        }

        public final void setToggleCallback(
                @Nullable FenmeRexModel.Consumer<Boolean> consumer) {
            this.toggleCallback = consumer;
        }

        /**
         * createDelegate and onBindBizModel cast getUiModel() to PageTitleModel, so this must keep
         * returning that type.
         */
        @Override
        @NotNull
        public FenmeRexModel createUiModel() {
            // A proxy result is cast straight to PageTitleModel, so it must be one.
            Object result = PatchProxy.apply(this, ActivityBannerModel.class, "1");
            return result != PatchProxyResult.class ? (ValmeDexPageTitle.PageTitleModel) result
                    : new ValmeDexPageTitle.PageTitleModel();
        }
    }

    public ActivityBannerComponent(@NotNull ActivityBannerModel component) {
        super(component);
    }

    @Override
    @NotNull
    public ValmeDexUiComponent createDelegate(@NotNull BaseBizModel ccModel) {
        // The cast happens before the proxy call, so a model of another type throws
        // ClassCastException even when the proxy would answer.
        ActivityBannerModel bizModel = (ActivityBannerModel) ccModel;
        Object applyOneRefs = PatchProxy.applyOneRefs(bizModel, this, ActivityBannerComponent.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ValmeDexUiComponent) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(bizModel, "bizModel");
        return new ValmeDexPageTitle((ValmeDexPageTitle.PageTitleModel) bizModel.getUiModel());
    }

    @Override
    public void onBindBizModel(@NotNull BaseBizModel ccModel,
                              @NotNull LifecycleOwner lifecycleOwner) {
        ActivityBannerModel activityBannerModel = (ActivityBannerModel) ccModel;
        if (PatchProxy.applyVoidTwoRefs(
                activityBannerModel, lifecycleOwner, this,
                ActivityBannerComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activityBannerModel, "bizModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        ((ValmeDexPageTitle.PageTitleModel) activityBannerModel.getUiModel()).getActions().clear();
        if (!PatchProxy.applyVoidOneRefs(activityBannerModel, this, ActivityBannerComponent.class, "5")) {
            List<ValmeDexPageTitle.Action> actions = ((ValmeDexPageTitle.PageTitleModel) activityBannerModel.getUiModel()).getActions();

            int i = 2131232674;
            // The listener keeps both the model and this component, so it sees later changes to
            // dataGetter and toggleCallback.
            View.OnClickListener onClickListener = new SearchClickListener(activityBannerModel, this);

            ValmeDexPageTitle.Action action = new ValmeDexPageTitle.Action(i, onClickListener);
            actions.add(action);
        }

        // Each loading change then rewrites the title's padding, end button, more actions and back
        // button through this observer.
        observe(activityBannerModel.getLoadingState(), new ActivityBannerObserver(((ValmeDexPageTitle.PageTitleModel) activityBannerModel.getUiModel()), this));
    }
}
