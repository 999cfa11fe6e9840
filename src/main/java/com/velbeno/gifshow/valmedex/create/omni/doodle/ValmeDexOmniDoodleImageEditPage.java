/*
 * Hosts the doodle image editing screen as a page backed by ValmeDexOmniDoodleImageViewModel.
 * buildPage places three components into their stubs: the image view, the cancel/confirm actions
 * and the loading title bar. onPageCreated then turns off the enter transition, shows the page
 * and, if the bundle's "params" entry is an ImageEditInfo, copies its image URLs into the view
 * model and registers the action handlers. A back press finishes the activity through the view
 * model before the base back handling runs.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleAction;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleActionComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import app.edit.state.ImageEditInfo;

import app.upload2.TitleBarPresenter;
import app.upload2.TitleBarViewModel;

import valmedex.doodle.DoodleActionDispatcher;
import valmedex.doodle.DoodleStateHandler;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ValmeDexOmniDoodleImageEditPage extends FenmeRexPage<ValmeDexOmniDoodleImageViewModel> {
    /**
     * Launch arguments; only the "params" entry is read, in onPageCreated.
     */
    @NotNull
    public final Bundle bundle;

    @NotNull
    public final Bundle getBundle() {
        return bundle;
    }

    /**
     * Calls the defaults bridge with mask 2, so withResult becomes false and the activity finishes
     * with RESULT_OK and no result_data extra; the base class's back result is then returned.
     */
    @Override
    public boolean onBackEvent() {
        Object result = PatchProxy.apply(this, ValmeDexOmniDoodleImageEditPage.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        ValmeDexOmniDoodleImageViewModel.finishPage$default(model(), true, false, 2, null);
        return super.onBackEvent();
    }

    /**
     * Each component gets a model from the view model; getImageComponent and
     * getCancelConfirmBinder build theirs lazily, so the first build happens on these calls.
     */
    @Override
    public void buildPage(@NotNull ValmeDexOmniDoodleImageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexOmniDoodleImageEditPage.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        addComponent(new ValmeDexOmniDoodleImageComponent(viewModel.getImageComponent()), R.id.doodle_image_stub);
        addComponent(new DoodleActionComponent(viewModel.getCancelConfirmBinder()), R.id.cancel_confirm_stub);
        addComponent(new TitleBarPresenter(viewModel.loadingViewModel), R.id.valmedex_stub_video_uploading);
    }

    @Override
    public void onPageCreated(@NotNull ValmeDexOmniDoodleImageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexOmniDoodleImageEditPage.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.onPageCreated(viewModel);
        // Passing 0, 0 turns off the activity's transition animation; this step is skipped when no
        // activity is attached.
        GifshowActivity activity = activity();
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
        doPageShow();
        Serializable serializable = bundle.getSerializable("params");
        ImageEditInfo editInfo;
        // A missing entry, or one of another type, leaves editInfo null, and then no URLs or
        // handlers are set up.
        if (serializable instanceof ImageEditInfo) {
            editInfo = (ImageEditInfo) serializable;
        } else {
            editInfo = null;
        }
        if (editInfo != null) {
            Objects.requireNonNull(viewModel);
            if (!PatchProxy.applyVoidOneRefs(editInfo, viewModel, ValmeDexOmniDoodleImageViewModel.class, "4")) {
                ValmeDexOmniDoodleImageComponent.ImageComponentModel imageModel = viewModel.getImageComponent();
                String originImageUrl = editInfo.getOriginImageUrl();
                Objects.requireNonNull(imageModel);
                if (!PatchProxy.applyVoidOneRefs(originImageUrl, imageModel, ValmeDexOmniDoodleImageComponent.ImageComponentModel.class, "2")) {
                    Intrinsics.checkNotNullParameter(originImageUrl, "<set-?>");
                    imageModel.originImageUrl = originImageUrl;
                }
                viewModel.getImageComponent().maskImageUrl = editInfo.getMaskImageUrl();
                // The origin URL also goes into resultData, so the result_data extra sent when
                // finishing with a result carries it.
                viewModel.resultData.setOriginImageUrl(editInfo.getOriginImageUrl());
                // Handlers are registered only after the URLs are in place, and resetLoading hides
                // the title bar as the last step.
                viewModel.getCancelConfirmBinder().onAction(DoodleAction.class, new DoodleActionDispatcher(viewModel));
                viewModel.loadingViewModel.onAction(TitleBarViewModel.TitleBarAction.class, new DoodleStateHandler(viewModel));
                viewModel.resetLoading();
            }
        }
    }

    public ValmeDexOmniDoodleImageEditPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, ValmeDexOmniDoodleImageViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
    }

    @Override
    public int layoutId() {
        return 2131558946;
    }
}
