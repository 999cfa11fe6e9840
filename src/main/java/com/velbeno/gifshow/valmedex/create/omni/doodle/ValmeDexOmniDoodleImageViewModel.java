/*
 * Holds the state behind the doodle edit page and ends the page by returning a result to the
 * calling activity. The image model and the cancel/confirm binder are built lazily by factories
 * that receive this view model, while the loading title bar is added as a child component in the
 * constructor. resultData collects the edit outcome and is attached as the result_data extra only
 * when finishPage is asked to return a result. Each activity step has its own null check, so
 * finishing with no attached activity does nothing.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleActionComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import app.edit.state.ImageEditInfo;

import app.upload2.TitleBarViewModel;

import valmedex.doodle.DoodleImageComponentFactory;
import valmedex.doodle.DoodleMaskComponentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexOmniDoodleImageViewModel extends ValmeDexPageViewModel {
    /**
     * Result payload; it starts as an empty ImageEditInfo, and the page fills in the origin image
     * URL.
     */
    @NotNull
    public ImageEditInfo resultData;
    /**
     * Child title bar used as the loading indicator; resetLoading hides it.
     */
    @NotNull
    public TitleBarViewModel loadingViewModel;
    @Nullable
    public Disposable helper;
    /**
     * Lazy holders; each factory runs on the first getter call, and later calls reuse that
     * instance.
     */
    @NotNull
    public Lazy cancelConfirmComponentLazy;
    @NotNull
    public Lazy imageComponentLazy;

    /**
     * Returns the lazily built image model, unless a patch supplies a replacement.
     */
    @NotNull
    public final ValmeDexOmniDoodleImageComponent.ImageComponentModel getImageComponent() {
        Object result = PatchProxy.apply(this, ValmeDexOmniDoodleImageViewModel.class, "2");
        if (result != PatchProxyResult.class) {
            return (ValmeDexOmniDoodleImageComponent.ImageComponentModel) result;
        }
        return (ValmeDexOmniDoodleImageComponent.ImageComponentModel) imageComponentLazy.getValue();
    }

    /**
     * Both outcomes set RESULT_OK, finish the activity and then call overridePendingTransition(0,
     * 0); they differ only in whether the intent carries resultData.
     */
    public final void finishPage(boolean fromBack, boolean withResult) {
        if (PatchProxy.applyVoidBooleanBoolean(ValmeDexOmniDoodleImageViewModel.class, "5", this, fromBack, withResult)) {
            return;
        }
        // A second patch check, keyed on withResult alone, can take over the whole finishing step.
        if (!PatchProxy.applyVoidBoolean(ValmeDexOmniDoodleImageViewModel.class, "7", this, withResult)) {
            if (!withResult) {
                Intent intent = new Intent();
                Activity resultActivity = getActivity();
                if (resultActivity != null) {
                    resultActivity.setResult(Activity.RESULT_OK, intent);
                }
                Activity finishActivity = getActivity();
                if (finishActivity != null) {
                    finishActivity.finish();
                }
                Activity transitionActivity = getActivity();
                if (transitionActivity != null) {
                    transitionActivity.overridePendingTransition(0, 0);
                }
            } else {
                Intent intent = new Intent();
                // Attaches resultData under the result_data key, so the caller receives the
                // collected edit info.
                intent.putExtra("result_data", resultData);
                Activity resultActivity = getActivity();
                if (resultActivity != null) {
                    resultActivity.setResult(Activity.RESULT_OK, intent);
                }
                Activity finishActivity = getActivity();
                if (finishActivity != null) {
                    finishActivity.finish();
                }
                Activity transitionActivity = getActivity();
                if (transitionActivity != null) {
                    transitionActivity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    // Default-argument bridge: bit 2 of the mask means withResult falls back to false.
    public static void finishPage$default(ValmeDexOmniDoodleImageViewModel viewModel, boolean fromBack, boolean withResult, int mask, Object marker) {
        if (PatchProxy.isSupport(ValmeDexOmniDoodleImageViewModel.class) && PatchProxy.applyVoid(new Object[]{viewModel, Boolean.valueOf(fromBack),
                Boolean.valueOf(withResult), Integer.valueOf(mask), null}, null, ValmeDexOmniDoodleImageViewModel.class, "6")) {
            return;
        }
        // Example: mask 2 with withResult true still passes false, while mask 0 passes withResult
        // through unchanged.
        viewModel.finishPage(fromBack, (mask & 2) != 0 ? false : withResult);
    }

    /**
     * Hides the loading title bar; the page calls this after it registers its handlers.
     */
    public final void resetLoading() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniDoodleImageViewModel.class, "11")) {
            return;
        }
        loadingViewModel.setVisible(false);
    }

    @NotNull
    public final DoodleActionComponent.ActionBinder getCancelConfirmBinder() {
        Object result = PatchProxy.apply(this, ValmeDexOmniDoodleImageViewModel.class, "3");
        if (result != PatchProxyResult.class) {
            return (DoodleActionComponent.ActionBinder) result;
        }
        return (DoodleActionComponent.ActionBinder) cancelConfirmComponentLazy.getValue();
    }

    /**
     * Only the lazy holders are set up here, so their factories run later on first access;
     * loadingViewModel and resultData are created at once, because buildPage and onPageCreated use
     * them directly.
     */
    public ValmeDexOmniDoodleImageViewModel() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniDoodleImageViewModel.class, "1")) {
            return;
        }
        imageComponentLazy = LazyKt.lazy(new DoodleImageComponentFactory(this));
        cancelConfirmComponentLazy = LazyKt.lazy(new DoodleMaskComponentFactory(this));
        loadingViewModel = addComponent(new TitleBarViewModel());
        resultData = new ImageEditInfo();
    }
}
