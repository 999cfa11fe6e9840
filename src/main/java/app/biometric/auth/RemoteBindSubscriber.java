/*
 * Handles the allow-bind answer in a fixed order: check the status, create a key and a Mac, let
 * the dialog store the key and sign, then send the signature in the finish request. Each stage
 * returns or fails through the same StartCallback, so the flow stops at the first failure. A
 * finish result reaches that callback through ForwardingCallback.
 */
package app.biometric.auth;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

import authcallback.ByteCallback;
import authcallback.StartCallback;

/**
 * The remote allow-bind answer: when the server allows it, a new local-auth key signs the bind
 * ticket, is kept under it, and the signature finishes the bind; the flow then goes on.
 */
public final class RemoteBindSubscriber implements io.reactivex.functions.Consumer<JsonObject> {
    public final StartCallback callback;
    public final FragmentActivity activity;
    public final String bindTicket;

    public RemoteBindSubscriber(StartCallback callback, FragmentActivity activity, String bindTicket) {
        this.callback = callback;
        this.activity = activity;
        this.bindTicket = bindTicket;
    }

    @Override
    public void accept(JsonObject data) {
        // Any status but 1, including a missing one (read as 0), stops here with 20004 before any
        // key is made.
        if (BiometricResults.status(data) != 1) {
            callback.onFail(20004, "remoteAllowBind refused");
            return;
        }
        SecretKey key;
        Mac mac;
        try {
            // The key and the Mac are made together, so the dialog gets a Mac already set up with
            // the key it stores; any error in these three steps becomes -1003.
            key = KeyGenerator.getInstance("HmacSHA256").generateKey();
            mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
        } catch (Exception e) {
            callback.onFail(-1003, "Keystore operation failed");
            return;
        }
        // bindTicket is both the name the key is kept under and, as UTF-8 bytes, the data signed.
        new BiometricAuthDialog(activity).saveKeyAndSign(bindTicket, mac, bindTicket.getBytes(StandardCharsets.UTF_8), key,
                new ByteCallback() {
                    @Override
                    public void onSuccess(byte[] signature) {
                        // The raw signature bytes are Base64-encoded before they are sent.
                        BiometricApi.finishLocalAuthentication(bindTicket, "", BiometricSecurity.encode(signature), 1, 1, 0,
                                new ForwardingCallback(callback));
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A dialog failure passes on with its own code and message.
                        callback.onFail(errorCode, errorMsg);
                    }
                });
    }
}
