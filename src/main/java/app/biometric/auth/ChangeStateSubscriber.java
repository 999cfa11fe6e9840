package app.biometric.auth;

import com.google.gson.JsonObject;

import app.facerecognition.FaceLogger;
import authcallback.StartCallback;

/** The state change's answer: status 1 goes on to the next step, any other fails with 20004. */
public final class ChangeStateSubscriber implements io.reactivex.functions.Consumer<JsonObject> {
    public final StartCallback callback;

    public ChangeStateSubscriber(StartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(JsonObject data) {
        if (BiometricResults.status(data) == 1) {
            FaceLogger.logInfo("changeBiometricState success");
            callback.start();
        } else {
            callback.onFail(20004, "changeBiometricState failed");
        }
    }
}
