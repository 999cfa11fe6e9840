/*
 * Read side of a protobuf lite message holding two floats, x and y.
 */
package com.kwai.video.westeros.models;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointOrBuilder extends MessageLiteOrBuilder {
    float getX();

    float getY();
}
