/*
 * Contract between face-detection code and its client: the implementer supplies per-face data by
 * face index and receives status changes, captured snapshots and camera frames.
 */
package com.kwai.FaceMagic.listener;

import android.graphics.Bitmap;

import com.kwai.FaceMagic.nativePort.FMEffectHandler;

import org.wysaid.algorithm.Vector2;
import org.wysaid.algorithm.Vector3;

public interface LiveDetectionListener {
    /**
     * Values passed to onDetectionStatusChanged.
     */
    enum Status {
        FACE_NOT_FOUND,
        FACE_COUNT_TOO_MUCH,
        FACE_POSITION_TOO_CLOSE,
        FACE_POSITION_TOO_DISTANTLY,
        FACE_POSITION_MOVED,
        REQUIRE_FACE_CENTER,
        REQUIRE_BLINK,
        READY_SNAP,
        SUCCESS,
    }

    int getFaceCount();

    Vector3 getFacePose(int faceIndex);

    Vector2 getFaceLandmark(int faceIndex, int pointIndex);

    long getFaceTimestamp(int faceIndex);

    float getFaceScore(int faceIndex);

    void onDetectionStatusChanged(Status status);

    void onSnapshotCaptured(Bitmap bitmap);

    void onCameraDataUpdated(FMEffectHandler.CameraData data);
}
