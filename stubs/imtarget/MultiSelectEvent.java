// Stand-in for the IM SDK's multi-select event, which no registry serves: the panel entered
// multi-select from this entry.
package imtarget;

public class MultiSelectEvent {
    public final String sourceId;

    public MultiSelectEvent(String sourceId) {
        this.sourceId = sourceId;
    }
}
