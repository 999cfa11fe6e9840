package app.face;

import android.app.Activity;
import android.content.Context;

import annotation.NonNullable;

import flow.FlowParams;

import service.BaseLifecycleCallback;

import verify.VerifyConfig;

/**
 * Every start method takes a non-null Activity and reports back through the given listener.
 */
public interface FaceService extends BaseLifecycleCallback {
    void startAuth(@NonNullable Activity activity, @NonNullable String flowNo, boolean required, FaceCallback listener);

    void startAuthWithListener(@NonNullable Activity activity, @NonNullable String flowNo, FaceResultListener listener);

    void startFlow(@NonNullable Activity activity, @NonNullable FlowParams params, FaceResultListener listener);

    void startVerify(@NonNullable Activity activity, @NonNullable VerifyConfig.Params params, FaceCallback listener);

    /**
     * Lets callers check device support before starting an auth flow.
     */
    boolean isSupported(@NonNullable Context context);

    void hideLoading();
}
