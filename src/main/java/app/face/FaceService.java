/*
 * Contract for a face verification service that also takes lifecycle callbacks. isEnabled and
 * isSupported gate use, and the four start methods differ in input (flow number, FaceRequest or
 * verify params) and in whether results come to a FaceCallback or a FaceResultListener.
 */
package app.face;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import facemodel.FaceRequest;

import app.lifecycle.BaseLifecycleCallback;

import verify.VerifyConfig;

public interface FaceService extends BaseLifecycleCallback {
    /** Whether face verification can be used at all. */
    boolean isEnabled();

    void startAuth(@NonNull Activity activity, @NonNull String flowNo, boolean required, FaceCallback listener);

    void startAuthWithListener(@NonNull Activity activity, @NonNull String flowNo, FaceResultListener listener);

    void startFlow(@NonNull Activity activity, @NonNull FaceRequest params, FaceResultListener listener);

    void startVerify(@NonNull Activity activity, @NonNull VerifyConfig.Params params, FaceCallback listener);

    boolean isSupported(@NonNull Context context);

    void hideLoading();
}
