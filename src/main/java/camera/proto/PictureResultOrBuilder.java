/*
 * Read-only view of a system take-picture outcome: its timing and success, picture size, output
 * and EXIF options, the zero shutter lag flag and JPEG decode time.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PictureResultOrBuilder extends MessageLiteOrBuilder {

    long getSystemTakePictureTimeMs();

    int getPictureWidth();

    int getPictureHeight();

    boolean getSystemTakePictureSucceed();

    boolean getUseYuvOutputForCamera2TakePicture();

    boolean getTakePictureWithoutExif();

    boolean getZeroShutterLagEnabled();

    long getDecodeJpegPictureTimeMs();
}
