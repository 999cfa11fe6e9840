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

import zh2.b2_2;

import zi2.k1_2;
import zi2.l0_2;

/**
 * 根据录制流程状态停止当前录制，或开始/结束录制到缓存目录下的视频文件。
 */
public final class RecordStopAction implements yi2.l_2 {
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
        // Any result other than the PatchProxyResult.class sentinel is returned as is, and
        // onMethodExit is then not called.
        if (patchResult != PatchProxyResult.class) {
            return (b2_2) patchResult;
        }
        l0_2.p(it, "it");
        // Finish works on this.component, while Start uses the model from recordVideo.getModel().
        if (it instanceof RecordCameraComponent.FlowState.Finish) {
            RecordCameraComponent.RecordModel model = this.component;
            Objects.requireNonNull(model);
            if (!PatchProxy.applyVoid(model, RecordCameraComponent.RecordModel.class, "3")) {
                Recording recording = model.recording;
                if (recording != null) {
                    recording.e();
                }
                // Cleared even when it was already null, so the next Start always begins a new
                // recording.
                model.recording = null;
            }
        } else if (it instanceof RecordCameraComponent.FlowState.Start) {
            RecordCameraComponent.RecordModel model = (RecordCameraComponent.RecordModel) this.recordVideo.getModel();
            VideoCapture<Recorder> videoCapture = this.recordVideo.videoCapture;
            Objects.requireNonNull(model);
            // Without a VideoCapture, Start does nothing; if a recording is already active it
            // stops that recording instead of starting another.
            if (!PatchProxy.applyVoidOneRefs(videoCapture, model, RecordCameraComponent.RecordModel.class, "2") && videoCapture != null) {
                Recording recording = model.recording;
                if (recording != null) {
                    // 已在录制中，再次触发时结束录制
                    recording.e();
                    model.recording = null;
                } else {
                    Application application = AppContextHolder.APPLICATION;
                    File dir = new File(application.getCacheDir(), "videos");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file name is fixed, so every recording targets the same path in the
                    // cache directory.
                    File outputFile = new File(dir, "valmedex_identity_object.mp4");
                    u1.j_2 outputOptions = new u1.j_2.a_2(outputFile).a();
                    l0_2.o(outputOptions, "build(...)");
                    k1_2.a_2 ref = new k1_2.a_2();
                    u1.n_2 pending = videoCapture.u0().g0(application, outputOptions);
                    pending.i();
                    // The callback runs on the main thread and receives the model and the output
                    // file.
                    model.recording = pending.h(ContextCompat.getMainExecutor(application),
                            new RecordFileCallback<>(ref, model, outputFile));
                }
            }
        } else {
            // Any other FlowState type throws, and onMethodExit is still called before the throw.
            NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(RecordCameraComponent.class, "8");
            throw e;
        }
        b2_2 result = b2_2.a;
        PatchProxy.onMethodExit(RecordCameraComponent.class, "8");
        return result;
    }
}
