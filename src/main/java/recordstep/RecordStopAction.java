/*
 * Handles each FlowState of the record camera flow. Finish stops and clears the Recording kept on
 * the component's model. Start, on recordVideo's VideoCapture, either stops an active recording or
 * begins a new one that writes with audio to a file in the app cache and reports events to a
 * RecordFileCallback on the main thread. PatchProxy may replace the whole call (key "8") or the
 * body of either branch (keys "3" and "2").
 */
package recordstep;

import android.app.Application;

import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordCameraComponent;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordFileCallback;

import java.io.File;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * 根据录制流程状态停止当前录制，或开始/结束录制到缓存目录下的视频文件。
 */
public final class RecordStopAction implements kotlin.jvm.functions.Function1 {
    public final RecordCameraComponent.RecordModel component;
    public final RecordCameraComponent recordVideo;

    public RecordStopAction(RecordCameraComponent.RecordModel component,
                            RecordCameraComponent recordVideo) {
        this.component = component;
        this.recordVideo = recordVideo;
    }

    @Override
    public final Object invoke(Object p0) {
        RecordCameraComponent.FlowState it = (RecordCameraComponent.FlowState) p0;
        Object patchResult = PatchProxy.applyThreeRefsWithListener(this.component, this.recordVideo, it, null, RecordCameraComponent.class, "8");
        // A non-sentinel result replaces the whole call; no branch runs and onMethodExit is
        // skipped.
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof RecordCameraComponent.FlowState.Finish) {
            RecordCameraComponent.RecordModel model = this.component;
            Objects.requireNonNull(model);
            // When PatchProxy reports key "3" as handled, the recording is neither stopped nor
            // cleared.
            if (!PatchProxy.applyVoid(model, RecordCameraComponent.RecordModel.class, "3")) {
                Recording recording = model.recording;
                if (recording != null) {
                    recording.stop();
                }
                model.recording = null;
            }
        } else if (it instanceof RecordCameraComponent.FlowState.Start) {
            // Unlike Finish, this branch takes the model from recordVideo.getModel() rather than
            // the component field. Finish therefore stops a recording started here only when both
            // refer to the same model.
            RecordCameraComponent.RecordModel model = (RecordCameraComponent.RecordModel) this.recordVideo.getModel();
            VideoCapture<Recorder> videoCapture = this.recordVideo.videoCapture;
            Objects.requireNonNull(model);
            // A handled key "2" or a null videoCapture makes Start do nothing.
            if (!PatchProxy.applyVoidOneRefs(videoCapture, model, RecordCameraComponent.RecordModel.class, "2") && videoCapture != null) {
                Recording recording = model.recording;
                if (recording != null) {
                    // 已在录制中，再次触发时结束录制
                    recording.stop();
                    // Cleared so the next Start begins a new recording instead of stopping again.
                    model.recording = null;
                } else {
                    Application application = AppContextHolder.APPLICATION;
                    File dir = new File(application.getCacheDir(), "videos");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Every new recording uses this one fixed path under cacheDir/videos.
                    File outputFile = new File(dir, "valmedex_identity_object.mp4");
                    androidx.camera.video.FileOutputOptions outputOptions = new androidx.camera.video.FileOutputOptions.Builder(outputFile).build();
                    Intrinsics.checkNotNullExpressionValue(outputOptions, "build(...)");
                    Ref.BooleanRef ref = new Ref.BooleanRef();
                    androidx.camera.video.PendingRecording pending = videoCapture.getOutput().prepareRecording(application, outputOptions);
                    pending.withAudioEnabled();
                    // The returned Recording is kept on the model so that a later Start or Finish
                    // can stop it.
                    model.recording = pending.start(ContextCompat.getMainExecutor(application),
                            new RecordFileCallback<>(ref, model, outputFile));
                }
            }
        } else {
            // Reached for any FlowState other than Finish or Start. onMethodExit runs first, so it
            // is called on this throwing path as well as on the normal return.
            NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(RecordCameraComponent.class, "8");
            throw e;
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(RecordCameraComponent.class, "8");
        return result;
    }
}
