/*
 * Read-only view of recorded video stats: duration, first and last frame timestamps, min, max and
 * average fps, average bitrate, file path as string and bytes, frame size and encode finish delay.
 */
package camera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoInfoOrBuilder extends MessageLiteOrBuilder {

    long getDurationMs();

    long getFirstFramePts();

    float getMinFps();

    long getLastFramePts();

    float getMaxFps();

    float getAvgFps();

    float getAvgBitrate();

    String getPath();

    ByteString getPathBytes();

    int getWidth();

    int getHeight();

    long getVideoEncodeFinishDelay();
}
