package com.kwai.middleware.facerecognition;

/**
 * A face recognition error that was caught and is reported, not thrown.
 */
public class FaceRecognitionCaughtException extends Exception {
    public FaceRecognitionCaughtException(String message) {
        super(message);
    }
}
