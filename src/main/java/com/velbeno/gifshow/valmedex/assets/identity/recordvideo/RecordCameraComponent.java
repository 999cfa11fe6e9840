/*
 * UI component for front-camera video recording: it inflates a layout with a camera preview, runs
 * the permission flow when its RecordModel is bound, and starts CameraX once PermissionCallback
 * reports the permissions granted. startCamera hands the asynchronously obtained camera provider
 * to StartCameraTask, which feeds cameraPreview and stores videoCapture on this component. The
 * RecordModel holds the active Recording and the stopRequested flag that RecordFileCallback reads,
 * and RecordAction values are the intents dispatched to it. onStop stops a running recording and
 * onDestroy unbinds the camera.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import android.content.Context;
import android.os.Build;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.util.PermissionRequester;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.PermissionRequestMapper;
import app.insets.PermissionUtil;
import app.insets.RationaleDialogSubscriber;

import io.reactivex.Observable;

import recordstep.RecordStopAction;

import schedulers.AppSchedulers;

import app.valmedex.component.BaseViewModel;

public final class RecordCameraComponent extends ValmeDexUiComponent {
    /**
     * Set by setupViews. StartCameraTask reads its surface provider, so it must be non-null by the
     * time the camera starts.
     */
    public PreviewView cameraPreview;
    /**
     * Written by StartCameraTask during camera setup and cleared in onDestroy; it is null before
     * the camera starts and after destruction.
     */
    @Nullable
    public VideoCapture<Recorder> videoCapture;

    /**
     * On API 28 and below, external storage write is also requested, giving three entries instead
     * of two. PermissionCallback waits for exactly this many results, and onBindModel passes only
     * copies of this array on.
     */
    @NotNull
    public final String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    /**
     * Shared with RecordFileCallback. recording is the active capture, which onStop stops and
     * clears, and stopRequested marks a stop from onStop so that its finalize event dispatches no
     * StopRecord.
     */
    public static final class RecordModel extends BaseViewModel {
        @Nullable
        public Recording recording;
        public boolean stopRequested;

        public RecordModel() {
            if (!PatchProxy.applyVoid(this, RecordModel.class, "1")) {
                // Registration is skipped when the construction hook takes over, so a hook
                // replacing this constructor must register RecordAction itself.
                registerIntentType(RecordAction.class);
            }
        }
    }

    /**
     * Intents for the RecordModel, both dispatched by RecordFileCallback: StartRecord on the first
     * recording status event, and StopRecord with the output file's absolute path after a
     * successful finalize.
     */
    public static abstract class RecordAction {

        public static final class StartRecord extends RecordAction {
            @NotNull
            public static final StartRecord INSTANCE = new StartRecord();

            public StartRecord() {
                super();
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof StartRecord;
            }

            @Override
            public int hashCode() {
                // All StartRecord instances are equal, so a fixed hash code keeps equals and
                // hashCode consistent.
                return 1259706502;
            }

            @Override
            @NotNull
            public String toString() {
                return "StartRecord";
            }
        }

        public static final class StopRecord extends RecordAction {
            @NotNull
            public final String fileUrl;

            public StopRecord(@NotNull String str) {
                super();
                this.fileUrl = str;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, StopRecord.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                } else if (this == obj) {
                    return true;
                } else {
                    if (!(obj instanceof StopRecord)) {
                        return false;
                    }
                    // Equality rests on fileUrl alone, matching hashCode, which hashes the same
                    // string.
                    if (Objects.equals(this.fileUrl, ((StopRecord) obj).fileUrl)) {
                        return true;
                    }
                    return false;
                }
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, StopRecord.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                return this.fileUrl.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, StopRecord.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "StopRecord(fileUrl=" + this.fileUrl + ")";
            }
        }

        public RecordAction() {
        }
    }

    /**
     * Start and Finish singletons observed through RecordStopAction once the model is bound.
     */
    public static abstract class FlowState {

        public static final class Finish extends FlowState {
            @NotNull
            public static final Finish INSTANCE = new Finish();

            public Finish() {
                super();
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof Finish;
            }

            @Override
            public int hashCode() {
                // Every Finish is equal to every other, so a constant hash is enough; Start below
                // follows the same pattern.
                return -982502109;
            }

            @Override
            @NotNull
            public String toString() {
                return "Finish";
            }
        }

        public static final class Start extends FlowState {
            @NotNull
            public static final Start INSTANCE = new Start();

            public Start() {
                super();
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof Start;
            }

            @Override
            public int hashCode() {
                return 811911634;
            }

            @Override
            @NotNull
            public String toString() {
                return "Start";
            }
        }

        public FlowState() {
        }
    }

    public RecordCameraComponent(@NotNull RecordModel recordModel) {
        super(recordModel);
    }

    /**
     * Called from PermissionCallback once permissions are settled. The provider future may
     * complete later, and its listener runs StartCameraTask on the main thread, so setup and
     * binding happen there. Calling this again repeats the whole setup.
     */
    public final void startCamera() {
        if (!PatchProxy.applyVoid(this, RecordCameraComponent.class, "3")) {
            Context context = context();
            ListenableFuture<ProcessCameraProvider> n = ProcessCameraProvider.getInstance(context);
            n.addListener(new StartCameraTask(n, this, context), ContextCompat.getMainExecutor(context));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.kl_record_camera_component;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        RecordModel recordModel = (RecordModel) model;
        if (!PatchProxy.applyVoidOneRefs(recordModel, this, RecordCameraComponent.class, "1")) {
            // This inner hook covers only the permission request; even if it takes over, the
            // FlowState registration below still runs.
            if (!PatchProxy.applyVoid(this, RecordCameraComponent.class, "7")) {
                // Created fresh for each binding and shared with the PermissionCallback, which
                // collects one grant flag per requested permission into it.
                ArrayList arrayList = new ArrayList();
                FragmentActivity activity = getActivity();
                // Without an activity nothing is requested, so the camera is never started from
                // this path.
                if (activity != null) {
                    PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
                    String stringRes = getString(R.string.request_buy_permission_dialog_title);
                    String stringRes2 = getString(R.string.request_buy_permission_dialog_content);
                    String[] strArr = this.permissions;
                    // Copies are handed on, so nothing further down the stream can change the
                    // component's own array.
                    String[] requested = Arrays.copyOf(strArr, strArr.length);
                    Object requestResult = PatchProxy.applyFourRefs(activity, stringRes, stringRes2, requested, permissionUtil, PermissionUtil.class, "1");
                    Observable events;
                    // A hook result replaces the whole event stream.
                    if (requestResult != PatchProxyResult.class) {
                        events = (Observable) requestResult;
                    } else {
                        String[] checked = Arrays.copyOf(requested, requested.length);
                        Object grantedResult = PatchProxy.applyTwoRefs(activity, checked, permissionUtil, PermissionUtil.class, "2");
                        boolean allGranted;
                        // Without a hook, the permissions count as granted only if the activity
                        // holds every one; the loop stops at the first missing permission.
                        if (grantedResult == PatchProxyResult.class) {
                            allGranted = true;
                            for (String permission : checked) {
                                if (!PermissionRequester.hasPermission(activity, permission)) {
                                    allGranted = false;
                                    break;
                                }
                            }
                        } else {
                            allGranted = (Boolean) grantedResult;
                        }
                        if (allGranted) {
                            // A single synthetic event that PermissionCallback recognises by name
                            // and answers by starting the camera.
                            events = Observable.just(new PermissionUtil.PermissionEvent.Permission("allAccept", true));
                        } else {
                            // Show the rationale dialog first, then request the missing permissions
                            events = Observable.create(new RationaleDialogSubscriber<>(activity, stringRes, stringRes2)).subscribeOn(AppSchedulers.MAIN).flatMap(new PermissionRequestMapper(activity, requested));
                        }
                    }
                    // Errors from the stream go to an empty consumer and are dropped, and
                    // PermissionCallback receives no further events after one.
                    events.subscribe(new PermissionCallback(activity, this, arrayList), Functions.emptyConsumer());
                }
            }
            // Registered after the permission subscription, and also when there was no activity.
            recordModel.onInAction(this, FlowState.class, new RecordStopAction(recordModel, this));
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.applyVoid(this, RecordCameraComponent.class, "5")) {
            super.onDestroy();
            try {
                // get() waits if the provider is not ready yet. Any failure, including an
                // interrupted wait, is only printed, and videoCapture is cleared either way.
                ProcessCameraProvider.getInstance(context()).get().unbindAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.videoCapture = null;
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.applyVoid(this, RecordCameraComponent.class, "6")) {
            super.onStop();
            RecordModel recordModel = (RecordModel) getModel();
            // Throws if no model is bound.
            Objects.requireNonNull(recordModel);
            if (!PatchProxy.applyVoid(recordModel, RecordModel.class, "4")) {
                Recording recording = recordModel.recording;
                if (recording != null) {
                    // The flag is set before stop() so that the finalize event reaching
                    // RecordFileCallback sees it and no StopRecord is dispatched for this stop.
                    recordModel.stopRequested = true;
                    recording.stop();
                    // Clearing recording makes a second onStop a no-op.
                    recordModel.recording = null;
                }
            }
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, RecordCameraComponent.class, "2")) {
            // Must run before StartCameraTask, which dereferences cameraPreview.
            this.cameraPreview = (PreviewView) findViewById2(R.id.pv_camera_preview);
        }
    }
}
