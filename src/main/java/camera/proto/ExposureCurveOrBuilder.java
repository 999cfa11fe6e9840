/*
 * Read-only view of an exposure curve held as a repeated list of float values named column.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ExposureCurveOrBuilder extends MessageLiteOrBuilder {
    List<Float> getColumnList();

    int getColumnCount();

    float getColumn(int i);
}
