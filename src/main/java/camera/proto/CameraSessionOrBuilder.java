/*
 * Read-only view of camera session records: a repeated list of per-session stats and a repeated
 * list of action strings, each readable as list, count or indexed element, with actions also as
 * bytes.
 */
package camera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.SessionStats;

import java.util.List;

public interface CameraSessionOrBuilder extends MessageLiteOrBuilder {
    List<SessionStats> getSessionsList();

    SessionStats getSessions(int i);

    int getSessionsCount();

    List<String> getCameraActionsList();

    int getCameraActionsCount();

    String getCameraActions(int i);

    ByteString getCameraActionsBytes(int i);
}
