/*
 * Read access to a two-dimensional point as float x and y coordinates.
 */
package app.funnel.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointOrBuilder extends MessageLiteOrBuilder {
    float getX();

    float getY();
}
