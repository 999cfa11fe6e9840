/*
 * Read access to one pipeline stage's process, publish and receive times.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.FrameProcessThread;

public interface PipeLineStatsOrBuilder extends
    MessageLiteOrBuilder {
  /**
   * Raw number of the name enum.
   */
  int getNameValue();
  FrameProcessThread getName();
  int getProcessTime();
  int getPublishTime();
  int getReceiveTime();
}
