/*
 * Wraps one LifecycleEvent in a mutable holder, accepting any event without checks.
 */
package app.event2;

public class EventWrapper {

    public LifecycleEvent event;

    public EventWrapper(final LifecycleEvent event) {
        this.event = event;
    }
}
