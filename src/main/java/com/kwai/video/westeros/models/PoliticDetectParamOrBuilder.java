/*
 * Read side of a protobuf lite message with one boolean enable flag.
 */
package com.kwai.video.westeros.models;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PoliticDetectParamOrBuilder extends MessageLiteOrBuilder {
    boolean getEnable();
}
