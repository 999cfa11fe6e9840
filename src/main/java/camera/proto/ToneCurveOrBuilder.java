/*
 * Read-only view of a tone curve stored as a repeated float list named column.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ToneCurveOrBuilder extends MessageLiteOrBuilder {
    List<Float> getColumnList();

    int getColumnCount();

    float getColumn(int i);
}
