/*
 * Turns a failed authentication network call into callbacks for an AuthErrorListener.
 * BiometricApi.errorConsumer creates one per request and subscribes it as the RxJava error
 * handler. accept logs the throwable, picks an error code and message, then reports onServerError
 * with an AuthErrorInfo first and onFail with the code and message second.
 */
package app.biometric.auth;

import com.velbeno.retrofit.model.KwaiException;

import app.startup2.LogOptFlag;

import app.facerecognition.FaceLogger;

import authcallback.AuthErrorListener;
import authmodel.AuthErrorInfo;
import response.Response2;

public final class AuthFailureConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final AuthErrorListener callback;

    public AuthFailureConsumer(AuthErrorListener callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable e) {
        String errorMsg = "authenticationRequest network failed! " + e.getMessage();
        FaceLogger.logInfo(errorMsg);

        AuthErrorInfo authErrorInfo = new AuthErrorInfo();
        // This default covers any throwable that carries no server response. It becomes 20003 when
        // the exception holds a Response2.
        int errorCode = 20001;
        if (e instanceof KwaiException) {
            KwaiException ke = (KwaiException) e;
            Response2<?> response = ke.mResponse;
            errorCode = 20003;
            errorMsg = response.getErrorMessage();

            com.google.gson.JsonElement data = response.getRawBody();
            if (data != null && data.isJsonObject()) {
                com.google.gson.JsonObject jo = data.getAsJsonObject();
                if (jo.get("message") != null) {
                    errorMsg = jo.get("message").getAsString();
                }
                // Server result codes are remapped: 701 gives 20005, 702 gives 20006, and any
                // other result keeps 20003. The JSON message, when present, has already replaced
                // the response's own error message.
                int result = jo.get("result").getAsInt();
                if (result == 701) {
                    errorCode = 20005;
                } else if (result == 702) {
                    errorCode = 20006;
                }

                AuthErrorInfo.ServerErrorExtra extra = new AuthErrorInfo.ServerErrorExtra();
                extra.result = result;
                extra.errorMsg = errorMsg;
                // serverCode and serverExtra are filled only when the raw body is a JSON object.
                // Otherwise onServerError receives an empty AuthErrorInfo.
                authErrorInfo.serverCode = errorCode;
                authErrorInfo.serverExtra = extra;
            }
            FaceLogger.logInfo("errorCode : " + response.getResult() + ", errorMsg :" + errorMsg);
        } else if (LogOptFlag.logOptFlag != 0) {
            e.printStackTrace();
        }

        callback.onServerError(authErrorInfo);
        callback.onFail(errorCode, errorMsg);
    }
}
