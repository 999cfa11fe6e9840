/*
 * Read access to one still capture's stats: picture size, capture options used, step timings and
 * whether the system capture succeeded.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TakePictureStatsOrBuilder extends MessageLiteOrBuilder {
    int getPictureWidth();
    int getPictureHeight();
    boolean getTakePictureWithoutExif();
    boolean getZeroShutterLagEnabled();
    long getSystemTakePictureTimeMs();
    long getDecodeJpegPictureTimeMs();
    boolean getSystemTakePictureSucceed();
    boolean getUseYuvOutputForCamera2TakePicture();
}
