/*
 * Read-only view of exposure duration, ISO gain and the allowed minimum and maximum ISO.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExposureIsoOrBuilder extends MessageLiteOrBuilder {

    float getExposureDuration();

    float getIsoGain();

    float getMinIso();

    float getMaxIso();
}
