package com.kwai.camerasdk.models;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ResolutionOrBuilder extends
    MessageLiteOrBuilder {
  int getWidth();
  int getHeight();
}
