/*
 * Read-only stats of processing a captured image, shared by the message and its builder.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CaptureImageProcessStatsOrBuilder extends MessageLiteOrBuilder {
    long getFaceDetectTimeMs();
    boolean getRgbaExtractorUseEglImageReader();
    long getRgbaExtractorDrawToFboTimeMs();
    long getRgbaExtractorReadFboTimeMs();
}
