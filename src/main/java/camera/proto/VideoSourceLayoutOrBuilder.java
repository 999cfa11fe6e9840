/*
 * Read access to a video source layout: an optional display-layout override, its width and height,
 * and its list of sub-layouts.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.DisplayLayout;
import java.util.List;
import com.kwai.camerasdk.models.VideoSourceSubLayout;

public interface VideoSourceLayoutOrBuilder extends MessageLiteOrBuilder {
    int getDisplayLayoutOverrideValue();
    DisplayLayout getDisplayLayoutOverride();
    float getWidth();
    float getHeight();
    List<VideoSourceSubLayout> getSubLayoutsList();
    int getSubLayoutsCount();
    /**
     * index runs from 0 to getSubLayoutsCount() - 1.
     */
    VideoSourceSubLayout getSubLayouts(int index);
}
