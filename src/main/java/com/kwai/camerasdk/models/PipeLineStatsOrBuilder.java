package com.kwai.camerasdk.models;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PipeLineStatsOrBuilder extends
    MessageLiteOrBuilder {
  int getNameValue();
  FrameProcessThread getName();
  int getProcessTime();
  int getPublishTime();
  int getReceiveTime();
}
