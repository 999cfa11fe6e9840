/*
 * Read access to preview frame rates (average, minimum, maximum) and preview size.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PreviewStatsOrBuilder extends MessageLiteOrBuilder {
    float getAvgFps();
    float getMinFps();
    float getMaxFps();
    int getWidth();
    int getHeight();
}
