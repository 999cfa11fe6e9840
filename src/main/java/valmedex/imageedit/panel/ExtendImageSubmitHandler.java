/*
 * Runs when the extend-image panel hands over a prompt and an image count. It calls the model's
 * onCancel, sets the prompt loading flag and reads the frame position from the zoom-drag layout.
 * If the model holds a task, it builds an IMAGE_EDIT_EXTEND generation request, posts it as JSON
 * through submitTask and maps the response with FeedMapper. The outcome is observed on the main
 * thread by consumers that get both the component and the model. A patch under key "7" can replace
 * the whole body, and one under key "3" can replace the request building.
 */
package valmedex.imageedit.panel;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexExtendImageEditComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.NoOpAction;
import com.velbeno.gifshow.valmedex.create.imageedit.component.SubmitErrorConsumer;
import com.velbeno.gifshow.valmedex.create.imageedit.component.SubmitResultConsumer;
import com.velbeno.gifshow.valmedex.model.ImageExtendRatioMode;
import com.velbeno.gifshow.valmedex.model.ValmeDexImageEditSubmitRequestKt;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout;

import app.valmedex.ValmeDexApiFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import json.JsonSerializer;

import valmedex.model.FeedMapper;
import valmedex.model.GenerationRequest;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ExtendImageSubmitHandler implements Function2 {
    /**
     * Holds the task and the onCancel callback, and is passed on to both consumers.
     */
    public final ValmeDexExtendImageEditComponent.ExtendImageEditModel state;
    /**
     * The page component: source of workId, imageUrl, ratio and the zoom layout, and target of the
     * loading flag.
     */
    public final ValmeDexExtendImageEditComponent component;

    public ExtendImageSubmitHandler(ValmeDexExtendImageEditComponent.ExtendImageEditModel extendImageEditModel, ValmeDexExtendImageEditComponent valmeDexExtendImageEditComponent) {
        this.state = extendImageEditModel;
        this.component = valmeDexExtendImageEditComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ValmeDexExtendImageEditComponent.ExtendImageEditModel extendImageEditModel = this.state;
        ValmeDexExtendImageEditComponent valmeDexExtendImageEditComponent = this.component;
        // Arguments arrive untyped through Function2, so p1 must be the prompt String and p2 a
        // boxed Integer, or the casts throw.
        String prompt = (String) p1;
        int imageCount = ((Integer) p2).intValue();
        // Checked once per call. When a patch handles key "7", its Unit result is returned and
        // nothing below runs.
        if (PatchProxy.isSupport2(ValmeDexExtendImageEditComponent.class, "7")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(extendImageEditModel, valmeDexExtendImageEditComponent, prompt, Integer.valueOf(imageCount), null, ValmeDexExtendImageEditComponent.class, "7");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return (Unit) applyFourRefsWithListener;
            }
        }
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        // The onCancel call and the loading flag run even when no task is held and nothing is
        // submitted.
        extendImageEditModel.onCancel.invoke();
        valmeDexExtendImageEditComponent.promptState.getLoadingLive().setValue(Boolean.TRUE);
        BoundedZoomDragLayout boundedZoomDragLayout = valmeDexExtendImageEditComponent.zoomDragLayout;
        if (boundedZoomDragLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
            boundedZoomDragLayout = null;
        }
        // The frame position is sent as text, taken from String.valueOf of the layout's position
        // data.
        String extendRatio = String.valueOf(boundedZoomDragLayout.getRelatedPositionData());
        if (extendImageEditModel.getTask() != null) {
            Long workId = valmeDexExtendImageEditComponent.workId;
            String imageUrl = valmeDexExtendImageEditComponent.imageUrl;
            ImageExtendRatioMode imageExtendRatioMode = valmeDexExtendImageEditComponent.ratioMode;
            // Joins the selected pair as first:second, so a pair (16, 9) gives "16:9".
            String ratio = valmeDexExtendImageEditComponent.selectedRatio.getFirst().intValue() + ":" + valmeDexExtendImageEditComponent.selectedRatio.getSecond().intValue();
            Activity activity = valmeDexExtendImageEditComponent.getActivity();
            String refererWorkId = null;
            // refererWorkId stays null when there is no activity or the activity has no intent.
            // Otherwise it is read from the intent's string extra.
            Intent intent = activity != null ? activity.getIntent() : null;
            if (intent != null) {
                refererWorkId = intent.getStringExtra("refererWorkId");
            }
            // A patch may supply the request; otherwise the extend task is built and submitted here.
            Object patchResult;
            Observable observable;
            if (PatchProxy.isSupport(ValmeDexImageEditSubmitRequestKt.class) && (patchResult = PatchProxy.apply(new Object[]{workId, imageUrl, prompt, extendRatio, Integer.valueOf(imageCount), imageExtendRatioMode, ratio, refererWorkId}, null, ValmeDexImageEditSubmitRequestKt.class, "3")) != PatchProxyResult.class) {
                observable = (Observable) patchResult;
            } else {
                // workId and refererWorkId may be null. The other inputs throw here if they are
                // null.
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                Intrinsics.checkNotNullParameter(prompt, "prompt");
                Intrinsics.checkNotNullParameter(extendRatio, "extendRatio");
                Intrinsics.checkNotNullParameter(imageExtendRatioMode, "ratioMode");
                Intrinsics.checkNotNullParameter(ratio, "ratio");
                GenerationRequest generationRequest = new GenerationRequest();
                generationRequest.setType(ValmeDexTaskType.IMAGE_EDIT_EXTEND.getValue());
                // A single input entry named "input" of kind URL, carrying the image URL and the
                // work id. Its other arguments are empty strings or 0.0.
                ValmeDexTaskInput valmeDexTaskInput = new ValmeDexTaskInput("input", "URL", imageUrl, "", workId, "", 0.0d, "", "", "");
                generationRequest.getInput().add(valmeDexTaskInput);
                // Name/value arguments are added in this order: extend frame, prompt, the count as
                // a decimal string (3 becomes "3"), then two fixed values.
                generationRequest.getArguments().add(new ValmeDexArgument("extendRatio", extendRatio));
                generationRequest.getArguments().add(new ValmeDexArgument("prompt", prompt));
                generationRequest.getArguments().add(new ValmeDexArgument("imageCount", String.valueOf(imageCount)));
                generationRequest.getArguments().add(new ValmeDexArgument("biz", "klingai"));
                generationRequest.getArguments().add(new ValmeDexArgument("kolors_version", "1.5"));
                // The referer is added as an extra only when it is non-null and not blank, so "  "
                // is dropped.
                boolean blank = refererWorkId == null || StringsKt.isBlank(refererWorkId);
                if (!blank) {
                    generationRequest.getExtraArgs().put("refererWorkId", refererWorkId);
                }
                generationRequest.getCallbackPayloads().add(new ValmeDexCallbackPayloadItem("ratioMode", imageExtendRatioMode.getValue(), null, null));
                generationRequest.getCallbackPayloads().add(new ValmeDexCallbackPayloadItem("ratio", ratio, null, null));
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(generationRequest));
                // Each emission from submitTask passes through FeedMapper before the consumers see
                // it.
                observable = ValmeDexApiFactory.getService().submitTask(body).map(FeedMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
            }
            // Success and error each go to a component consumer, on the main thread (they set
            // the page's live data). Completion is ignored.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new SubmitResultConsumer(valmeDexExtendImageEditComponent, extendImageEditModel), new SubmitErrorConsumer(valmeDexExtendImageEditComponent, extendImageEditModel), NoOpAction.INSTANCE);
        }
        // Returns Unit whether or not a request was sent. Both paths that reach here report the
        // exit for key "7".
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexExtendImageEditComponent.class, "7");
        return unit;
    }
}
