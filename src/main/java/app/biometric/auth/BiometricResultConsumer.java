package app.biometric.auth;

import com.google.gson.JsonObject;

import callback.IsBiometricEnabledListener;

/** The biometric state query's answer: the device's state (its "status") goes to the listener. */
public final class BiometricResultConsumer implements io.reactivex.functions.Consumer<JsonObject> {
    public final IsBiometricEnabledListener listener;

    public BiometricResultConsumer(IsBiometricEnabledListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(JsonObject data) {
        listener.onSuccess(BiometricResults.status(data));
    }
}
