/*
 * Mutable holder for one detection run's outcome: state, optional JSON info, a verification flag,
 * an image token, four timing marks and an optional captured frame.
 */
package app.detect;

import android.graphics.Bitmap;

import com.kwai.adclient.ksevewhitescreen.model.DetectionState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class DetectionResult {
    @NotNull
    public DetectionState state;
    @Nullable
    public JsonObject info;
    public boolean verified;
    @NotNull
    public String token;
    public long startTime;
    public long endTime;
    public long firstFrameTime;
    public long lastFrameTime;
    @Nullable
    public Bitmap frame;

    public DetectionResult() {
        // A fresh result starts as FAILED, unverified, with an empty token and no info or frame. A
        // run that never fills it in therefore reads as a failure.
        DetectionState detectionState = DetectionState.FAILED;
        Intrinsics.checkParameterIsNotNull(detectionState, "state");
        Intrinsics.checkParameterIsNotNull("", "imgToken");
        this.state = detectionState;
        this.info = null;
        this.verified = false;
        this.token = "";
        // -1 marks a time that was never recorded; real timestamps overwrite it.
        this.startTime = -1L;
        this.endTime = -1L;
        this.firstFrameTime = -1L;
        this.lastFrameTime = -1L;
        this.frame = null;
    }
}
