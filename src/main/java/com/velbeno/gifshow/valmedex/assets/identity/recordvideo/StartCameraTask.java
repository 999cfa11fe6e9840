/*
 * Runs on the main executor once the camera provider future completes, and sets up front-camera
 * preview and video capture for a RecordCameraComponent. It first checks whether the first
 * front-facing camera lists scene mode 0, and if so requests that mode for the preview through
 * Camera2 interop. It then connects the preview to the component's PreviewView, builds a
 * highest-quality Recorder, stores the resulting VideoCapture on the component and binds both use
 * cases to the activity's lifecycle. Binding failures are logged, while failures from the future
 * are rethrown unchecked.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.collections.ArraysKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import androidx.camera.camera2.interop.Camera2Interop;

import androidx.camera.core.CameraSelector;

import debug.DebugFlags;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.Quality;

import recordstep.RecordCameraConstants;

public final class StartCameraTask implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final RecordCameraComponent component;
    public final Context context;

    public StartCameraTask(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, RecordCameraComponent component, Context context) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.component = component;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (PatchProxy.applyVoid(this, StartCameraTask.class, "1")) {
                return;
            }
            // The listener runs after completion, so get() returns at once; an ExecutionException
            // from a failed provider request goes out through rethrow.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            Preview.Builder previewBuilder = new Preview.Builder();

            // Whether the front camera supports disabling its scene mode
            boolean sceneModeDisabledSupported = false;
            // The scene-mode check is hooked under RecordCameraComponent's key "4"; a hook result
            // is taken as the answer and the system query is skipped.
            Object patchResult = PatchProxy.applyOneRefs(context, component, RecordCameraComponent.class, "4");
            if (patchResult != PatchProxyResult.class) {
                sceneModeDisabledSupported = (Boolean) patchResult;
            } else {
                try {
                    // A missing service, or one of an unexpected type, leaves the support flag
                    // false.
                    Object systemService = context.getSystemService("camera");
                    CameraManager manager;
                    if (systemService instanceof CameraManager) {
                        manager = (CameraManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        String[] cameraIdList = manager.getCameraIdList();
                        if (cameraIdList != null) {
                            for (String cameraId : cameraIdList) {
                                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                                Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                                // 0 is the front-facing lens
                                if (lensFacing == null || lensFacing.intValue() != 0) {
                                    continue;
                                }
                                int[] sceneModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
                                if (sceneModes != null) {
                                    // 0 is the "disabled" scene mode
                                    sceneModeDisabledSupported = ArraysKt.contains(sceneModes, 0);
                                }
                                // Only the first front-facing camera is inspected: the loop stops
                                // there even when that camera lists no scene modes, which leaves
                                // the flag false.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A camera access error also leaves the flag false, so the option is then not
                    // set.
                    KLogger.exception(RecordCameraConstants.TAG, "isSceneModeDisabledSupported error", e);
                }
            }
            // The option is only attempted when supported. If setting it fails, the preview is
            // still built, and the warning is logged only when DebugFlags.level is non-zero.
            if (sceneModeDisabledSupported) {
                try {
                    // The extender writes the option into previewBuilder, so this must happen
                    // before build() below to take effect.
                    Camera2Interop.Extender<Preview> extender = new Camera2Interop.Extender<>(previewBuilder);
                    extender.setCaptureRequestOption(CaptureRequest.CONTROL_SCENE_MODE, 0);
                } catch (Exception e) {
                    if (DebugFlags.level != 0) {
                        KLogger.warn(RecordCameraConstants.TAG, "jump set CONTROL_SCENE_MODE", e);
                    }
                }
            }
            Preview preview = previewBuilder.build();
            // Throws if setupViews has not set cameraPreview; the outer catch then rethrows that
            // error.
            preview.setSurfaceProvider(component.cameraPreview.getSurfaceProvider());

            Recorder.Builder recorderBuilder = new Recorder.Builder();
            recorderBuilder.setQualitySelector(QualitySelector.from(Quality.HIGHEST));
            Recorder recorder = recorderBuilder.build();
            // Stored before binding, so the component holds a VideoCapture even when there is no
            // activity to bind it to or binding fails.
            component.videoCapture = VideoCapture.withOutput(recorder);
            CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            try {
                // Earlier bindings on the process-wide provider are dropped, so a repeated
                // startCamera leaves only this preview and capture bound.
                cameraProvider.unbindAll();
                FragmentActivity activity = component.getActivity();
                // Without an activity nothing is bound and no frames reach the preview.
                if (activity != null) {
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview, component.videoCapture);
                }
            } catch (Exception e) {
                // A failed bind is logged and not rethrown, so the component keeps an unbound
                // VideoCapture.
                KLogger.exception(RecordCameraConstants.TAG, "startCamera error", e);
            }
        } catch (Throwable thrown) {
            // Runnable.run declares no checked exceptions, so every Throwable, including those
            // from get(), leaves through rethrow unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the future without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates as is. The method never returns, and the throw at the
        // caller only satisfies flow analysis.
        throw (T) thrown;
    }
}
