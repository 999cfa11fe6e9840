/*
 * Read access to a frame's exposure metadata: time stamp, exposure time, ISO gains and limits, and
 * AE compensation range and step.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MetaDataOrBuilder extends
    MessageLiteOrBuilder {
  long getTimeStampMs();
  float getExposureTime();
  float getIsoGain();
  float getAnalogIsoGain();
  float getDurationInSeconds();
  float getMaxIso();
  float getMinIso();
  float getAeCompensation();
  long getMinAeCompensation();
  long getMaxAeCompensation();
  float getExposeValueStep();
}
