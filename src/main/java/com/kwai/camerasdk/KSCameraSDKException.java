package com.kwai.camerasdk;

/**
 * Failures of the camera SDK, one subclass for each kind.
 */
public class KSCameraSDKException extends Exception {

    public KSCameraSDKException(String message) {
        super(message);
    }

    /** The camera was not in a state to do what was asked. */
    public static class IllegalStateException extends KSCameraSDKException {
        public IllegalStateException(String message) {
            super(message);
        }
    }

    /** A capture request could not be built. */
    public static class CreateCaptureRequestFailedException extends KSCameraSDKException {
        public CreateCaptureRequestFailedException(String message) {
            super(message);
        }
    }

    /** A capture request could not be set on the session. */
    public static class SetCaptureRequestFailedException extends KSCameraSDKException {
        public SetCaptureRequestFailedException(String message) {
            super(message);
        }
    }

    /** Data handed to the SDK (a model file, ...) is not usable. */
    public static class InvalidDataException extends KSCameraSDKException {
        public InvalidDataException(String message) {
            super(message);
        }
    }
}
