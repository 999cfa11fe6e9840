package com.kwai.camerasdk;

/**
 * Results of the camera SDK. OK, FAIL and FILE_IO are the coarse results of file work, reported
 * by their ordinal; Result is the detailed result of a camera call, carried as its code.
 */
public enum ErrorCode {
    OK,
    FAIL,
    FILE_IO;

    public enum Result {
        kOk(0),
        kInvalidArgument(1),
        kIllegalState(2),
        kCameraOpenFail(3),
        kCameraDisconnectError(4),
        kCameraGetCharacteristicsError(5),
        kCameraStartPreviewFail(6),
        kCameraUnitAuthorizationError(7),
        kCamera1InitResolutionFail(8),
        kCamera2ConfigureFail(9),
        kCamera2CreateCaptureRequestFail(10),
        kCamera2CreateCaptureSessionFail(11),
        kCamera2SetCaptureRequestFail(12),
        kCamera2OnError(13),
        kCamera2SurfaceHelperCallbackError(14),
        kCamera2TimestampError(15),
        kCamera2MatchSensorTimestampError(16),
        kSetAdaptedFpsFail(17),
        kTakePictureNoCamera(18),
        kTakePictureOOM(19),
        kTakePictureBitMapNull(20),
        /** No result of the SDK's own: the code is a native one. */
        kNone(-1);

        private final int code;

        Result(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name();
        }

        /** The result with the code; kNone for a code no result has. */
        public static Result fromCode(int code) {
            for (Result result : values()) {
                if (result.code == code) {
                    return result;
                }
            }
            return kNone;
        }
    }
}
