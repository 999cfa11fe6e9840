/*
 * Page that hosts a recording camera component and a step component, using capture parameters read
 * lazily from its bundle under "params". buildPage adds both components and gives those parameters
 * to the step model, which then starts loading. It then subscribes to record actions from the
 * camera model. A start action dispatches RecordStart to the step component. A stop action returns
 * the recorded file URL to the calling activity with RESULT_OK and finishes that activity.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.model7.CaptureVideoParams;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public final class KlRecordStepPage extends FenmeRexPage<KlRecordStepViewModel> {
    @NotNull
    public final Bundle bundle;

    /**
     * The bundle is read at most once. Later getPageData calls reuse the cached result, including
     * a null result.
     */
    @NotNull
    public final Lazy pageDataDelegate;

    public KlRecordStepPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, KlRecordStepViewModel.class);
        this.bundle = bundle;
        pageDataDelegate = LazyKt.lazy(() -> loadPageData(this));
    }

    @Override
    public int layoutId() {
        return 2131558972;
    }

    @Override
    public void buildPage(@NotNull KlRecordStepViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, KlRecordStepPage.class, "2"))
            return;
        // Each component is inflated into its own view stub, the camera preview and the step area.
        addComponent(new RecordCameraComponent(viewModel.getRecordComponent()), R.id.view_stub_camera_preview);
        addComponent(new RecordStepComponent(viewModel.getStepComponent()), R.id.view_stub_step);
        RecordStepComponent.RecordModel stepModel = viewModel.getStepComponent();
        CaptureVideoParams pageData = getPageData();
        // PatchProxy, keyed to RecordModel with index "2", can take over this block. When it
        // returns true, neither the assignment nor the loading runs.
        if (!PatchProxy.applyVoidOneRefs(pageData, stepModel, RecordStepComponent.RecordModel.class, "2")) {
            // data may be null when the bundle holds no usable params. The rebind runs after
            // the assignment so it uses this data.
            stepModel.data = pageData;
            stepModel.startLoading();
        }
        FenmeRexModel model = viewModel.getRecordComponent();
        Lifecycle lifecycle = getLifecycleOwner().getLifecycle();
        // Subscribes to the camera model's RecordAction events under the owner's lifecycle. Each
        // event is passed to onRecordAction together with this view model and page.
        model.onOutActionWithLifecycle(lifecycle, RecordCameraComponent.RecordAction.class,
                action -> onRecordAction(viewModel, this, action));
    }

    @NotNull
    public final Bundle getBundle() {
        return bundle;
    }

    public final CaptureVideoParams getPageData() {
        // A PatchProxy result replaces the lazy value. Otherwise the first call runs loadPageData
        // through the delegate.
        Object object = PatchProxy.apply(this, KlRecordStepPage.class, "1");
        if (object != PatchProxyResult.class)
            return (CaptureVideoParams) object;
        return (CaptureVideoParams) this.pageDataDelegate.getValue();
    }

    // Reads the capture parameters passed in the page bundle, or null if absent.
    public static final CaptureVideoParams loadPageData(KlRecordStepPage page) {
        Object object = PatchProxy.applyOneRefsWithListener(page, null, KlRecordStepPage.class, "3");
        if (object != PatchProxyResult.class)
            return (CaptureVideoParams) object;
        Serializable serializable = page.bundle.getSerializable("params");
        // A missing key or a value of another Serializable type gives null rather than throwing.
        CaptureVideoParams params = serializable instanceof CaptureVideoParams ? (CaptureVideoParams) serializable : null;
        PatchProxy.onMethodExit(KlRecordStepPage.class, "3");
        return params;
    }

    // Moves the step view on, or returns the recorded result and closes the page.
    public static final Unit onRecordAction(KlRecordStepViewModel viewModel, KlRecordStepPage page,
            RecordCameraComponent.RecordAction action) {
        Object object = PatchProxy.applyThreeRefsWithListener(viewModel, page, action, null, KlRecordStepPage.class, "4");
        if (object != PatchProxyResult.class)
            return (Unit) object;
        if (action instanceof RecordCameraComponent.RecordAction.StartRecord) {
            viewModel.getStepComponent().dispatchLifecycleIntent(RecordStepComponent.RecordAction.RecordStart.INSTANCE);
        } else {
            // Only StartRecord and StopRecord are handled. Any other subtype closes the PatchProxy
            // method scope and then throws NoWhenBranchMatchedException.
            if (!(action instanceof RecordCameraComponent.RecordAction.StopRecord)) {
                NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(KlRecordStepPage.class, "4");
                throw e;
            }
            // The result is set only when the page has an activity. Without one, the file URL is
            // dropped.
            Activity activity = page.activity();
            if (activity != null) {
                Intent intent = new Intent();
                // The caller reads the recorded file location from the "result_data" extra.
                intent.putExtra("result_data", ((RecordCameraComponent.RecordAction.StopRecord) action).fileUrl);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            // setResult is called before finish, so the result reaches the caller. The activity is
            // looked up again, and finish is skipped when it is null.
            GifshowActivity gifshowActivity = page.activity();
            if (gifshowActivity != null)
                gifshowActivity.finish();
        }
        PatchProxy.onMethodExit(KlRecordStepPage.class, "4");
        return Unit.INSTANCE;
    }
}
