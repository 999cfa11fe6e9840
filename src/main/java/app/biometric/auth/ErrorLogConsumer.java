/*
 * Shared error handler for the delete request. It only logs the throwable's message, so a failed
 * delete never reaches a caller and leaves the stored flags unchanged.
 */
package app.biometric.auth;

import app.facerecognition.FaceLogger;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable e) {
        FaceLogger.logInfo("authenticationRequest network failed! " + e.getMessage());
    }
}
