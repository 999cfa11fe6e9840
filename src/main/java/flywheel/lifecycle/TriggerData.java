/*
 * Immutable event record passed to fire: page path, state name, and the page id used as triggerId.
 */
package flywheel.lifecycle;

public class TriggerData {

    public final int triggerId;
    public final String path;
    public final String state;

    public TriggerData(String path, String state, int triggerId) {
        this.path = path;
        this.state = state;
        this.triggerId = triggerId;
    }

}
