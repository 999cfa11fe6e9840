/*
 * Read-only view of a repeated float field, readable as a list, its count or one indexed value.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FloatColumnsOrBuilder extends MessageLiteOrBuilder {
    List<Float> getColumnList();

    int getColumnCount();

    float getColumn(int i);
}
