/*
 * Handles the delete-device reply from BiometricApi.deleteLocalAuthentication and logs the
 * outcome. Status 1 also clears needToDelete and biometryOpened, so later delete calls skip the
 * request. A reply without data is logged as JSON. Any other status leaves both flags unchanged,
 * so the next deleteLocalAuthentication call sends the request again.
 */
package app.biometric.auth;

import app.facerecognition.FaceLogger;

import authmodel.DeleteResponse;
import biometric.dialog.BiometricPrefs;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;

public final class DeleteResultConsumer implements io.reactivex.functions.Consumer<DeleteResponse> {

    public static final DeleteResultConsumer INSTANCE = new DeleteResultConsumer();

    @Override
    public final void accept(DeleteResponse data) {
        String logMessage;
        if (!data.hasData()) {
            logMessage = "deleteLocalAuthenticationRequest parameter error! params: " + GsonUtil.toJson(data);
        } else if (data.data.status == 1) {
            logMessage = "deleteLocalAuthenticationRequest success!";
            BiometricPrefs.putBoolean("needToDelete", false);
            BiometricPrefs.putBoolean("biometryOpened", false);
        } else {
            logMessage = "deleteLocalAuthenticationRequest failed!";
        }

        FaceLogger.logInfo(logMessage);
    }
}
