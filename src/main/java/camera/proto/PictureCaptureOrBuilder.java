/*
 * Read-only view of one picture capture record: bracket and fallback details, output long side and
 * size, total time, capture source and error code, plus optional take-picture and image-process
 * stats sub-messages checked through their has methods.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.CaptureImageProcessStats;
import com.kwai.camerasdk.models.TakePictureStats;

public interface PictureCaptureOrBuilder extends MessageLiteOrBuilder {

    boolean getIsBracketCaptured();

    boolean getHasFallback();

    float getFallbackExtension();

    int getPictureLongSide();

    int getIsHigherHdCapture();

    int getWidth();

    int getHeight();

    long getTotalTimeMs();

    boolean getTakePictureEnabled();

    boolean getUseMagicFaceLongSide();

    int getCaptureFrom();

    boolean hasTakePictureStats();

    TakePictureStats getTakePictureStats();

    boolean hasCaptureImageProcessStats();

    CaptureImageProcessStats getCaptureImageProcessStats();

    int getErrorCode();
}
