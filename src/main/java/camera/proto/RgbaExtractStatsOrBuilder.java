/*
 * Read-only view of RGBA extraction stats: an EGL image reader flag and face detect, FBO draw and
 * FBO read times.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RgbaExtractStatsOrBuilder extends MessageLiteOrBuilder {

    boolean getRgbaExtractorUseEglImageReader();

    long getFaceDetectTimeMs();

    long getRgbaExtractorDrawToFboTimeMs();

    long getRgbaExtractorReadFboTimeMs();
}
