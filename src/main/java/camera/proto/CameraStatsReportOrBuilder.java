/*
 * Read-only view of a stats report holding a collection time and timestamp, an optional camera
 * stats sub-message, and repeated pipeline and processor stats.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.CameraStats;
import com.kwai.camerasdk.models.PipeLineStats;
import com.kwai.camerasdk.models.ProcessorStats;

import java.util.List;

public interface CameraStatsReportOrBuilder extends MessageLiteOrBuilder {

    long getCollectTime();

    long getTimestamp();

    /**
     * Presence check for the camera stats sub-message, since its getter cannot show whether it was
     * set.
     */
    boolean hasCameraStats();

    CameraStats getCameraStats();

    List<PipeLineStats> getPipelinesList();

    PipeLineStats getPipelines(int i);

    int getPipelinesCount();

    List<ProcessorStats> getProcessersList();

    ProcessorStats getProcessers(int i);

    int getProcessersCount();
}
