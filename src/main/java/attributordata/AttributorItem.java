package attributordata;

import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue;

import java.util.List;

/**
 * One jank of a TTI section for the attribution file: its id (the report's jankUUID) and the
 * main-looper messages recorded around it.
 */
public class AttributorItem {
    public final String uuid;
    public final List<LogRecordQueue.PackedRecord> messages;

    public AttributorItem(String uuid, List<LogRecordQueue.PackedRecord> messages) {
        this.uuid = uuid;
        this.messages = messages;
    }
}
