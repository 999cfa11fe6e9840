package event;

import switchmodel.SwitchItem;

/** The user turned a push switch on or off on the push settings page. */
public class PushSwitchChangedEvent {
    public final SwitchItem item;
    public final boolean on;

    public PushSwitchChangedEvent(SwitchItem item, boolean on) {
        this.item = item;
        this.on = on;
    }
}
