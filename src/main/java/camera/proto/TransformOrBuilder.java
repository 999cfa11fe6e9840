/*
 * Read access to a frame transform: rotation, mirror and vertical flip flags, scaled size, and
 * crop width, height and offset fields.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransformOrBuilder extends MessageLiteOrBuilder {
    int getRotation();
    boolean getMirror();
    boolean getVerticalFlip();
    int getScaledWidth();
    int getScaledHeight();
    float getCropWidthFrac();
    float getCropHeightFrac();
    float getCropXFrac();
    float getCropYFrac();
}
