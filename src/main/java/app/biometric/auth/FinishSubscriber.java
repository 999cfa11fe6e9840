package app.biometric.auth;

import com.google.gson.JsonObject;

import app.facerecognition.FaceLogger;
import authcallback.RequestCallback;

/**
 * The finish request's answer: status 1 hands its fields (the verification type and check token
 * among them) to the callback; any other fails with 20004.
 */
public final class FinishSubscriber implements io.reactivex.functions.Consumer<JsonObject> {
    public final RequestCallback callback;
    public final int type;

    public FinishSubscriber(RequestCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void accept(JsonObject data) {
        if (BiometricResults.status(data) == 1) {
            FaceLogger.logInfo("finishLocalAuthentication success, type " + type);
            callback.onSuccess(BiometricResults.fields(data));
        } else {
            callback.onFail(20004, "finishLocalAuthentication failed");
        }
    }
}
