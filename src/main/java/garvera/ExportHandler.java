/*
 * Reacts to the item's cancel and confirm events. Cancel finishes the activity unless an export is
 * loading. Confirm stops playback and, if no export is loading, builds a "video_basic_editing"
 * TaskRequest from the crop range, sound flag, source url and hint. It serializes the request to
 * JSON and posts it through preprocessTask, with the result delivered on the main thread.
 * ExportSuccessConsumer and ExportErrorConsumer each clear loading again. Unknown events throw
 * after the exit hook.
 */
package garvera;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import airesponse.TaskRequest;

import app.valmedex.ValmeDexApiFactory;

import network.ResponseMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import json.JsonSerializer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ExportHandler implements Function1<AudioItemComponent.AudioItemViewModel.OperationEvent, Unit> {
    public final GarveRaViewModel editor;

    public ExportHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final Unit invoke(AudioItemComponent.AudioItemViewModel.OperationEvent operationEvent) {
        GarveRaViewModel viewModel = this.editor;
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(viewModel, operationEvent, null, GarveRaViewModel.class, "11");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(operationEvent, "it");
        if (Intrinsics.areEqual(operationEvent, AudioItemComponent.AudioItemViewModel.OperationEvent.Cancel.INSTANCE)) {
            // While an export is in flight, cancel is ignored, so the screen stays open until a
            // consumer clears loading.
            if (!viewModel.loading) {
                Activity activity = viewModel.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (Intrinsics.areEqual(operationEvent, AudioItemComponent.AudioItemViewModel.OperationEvent.Confirm.INSTANCE)) {
            Activity activity = viewModel.getActivity();
            // A null activity skips the export, and so does a true result from the hook keyed "6",
            // which means a patch took over the confirm.
            if (!(activity == null || PatchProxy.applyVoidOneRefs(activity, viewModel, GarveRaViewModel.class, "6"))) {
                // Playback stops on every confirm that gets this far, even when an export is
                // already loading.
                viewModel.playerModel.getPlaying().setValue(Boolean.FALSE);
                if (!viewModel.loading) {
                    TaskRequest taskRequest = new TaskRequest();
                    taskRequest.setType("video_basic_editing");
                    Pair<Long, Long> value = viewModel.playerModel.getProgressRange().getValue();
                    // With no range set, the request carries neither start_time nor end_time; a
                    // range of (1000, 5000) sends "1000" and "5000".
                    if (value != null) {
                        taskRequest.getArguments().add(new TaskRequest.Argument("start_time", String.valueOf(value.getFirst().longValue())));
                        taskRequest.getArguments().add(new TaskRequest.Argument("end_time", String.valueOf(value.getSecond().longValue())));
                    }
                    // The value is the string form of the soundOpen Boolean itself: true gives
                    // "true", and an unset value gives "null".
                    taskRequest.getArguments().add(new TaskRequest.Argument("disable_audio", String.valueOf(viewModel.playerModel.getSoundOpen().getValue())));
                    Pair<String, String> videoResource = viewModel.playerModel.getVideoUrlAndCover().getValue();
                    // A missing url/cover pair sends a null URL; hint is passed as the input's
                    // fourth argument.
                    taskRequest.getInputs().add(new TaskRequest.Input("video", "URL", videoResource != null ? videoResource.getFirst() : null, viewModel.hint, null, null));
                    RequestBody create = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(taskRequest));
                    // Loading is set before subscribing, so a second confirm that arrives before
                    // the response is dropped by the check above.
                    viewModel.setLoading(true);
                    // The call is subscribed on the io scheduler and mapped by ResponseMapper; the
                    // last observeOn decides that both consumers run on the main thread.
                    io.reactivex.disposables.Disposable subscribe = ValmeDexApiFactory.getService().preprocessTask(create).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExportSuccessConsumer(viewModel, activity), new ExportErrorConsumer(viewModel));
                    Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                    // The subscription is handed to the view model rather than kept here.
                    viewModel.addDisposable(subscribe);
                }
            }
        } else {
            // Reached only for an event type other than Cancel or Confirm; the exit hook runs
            // before the throw to keep entry and exit paired.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(GarveRaViewModel.class, "11");
            throw noWhenBranchMatchedException;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "11");
        return unit;
    }
}
