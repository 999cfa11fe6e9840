package event;

import switchmodel.SwitchItem;
import switchmodel.SwitchOption;

/** The user picked another option for a push switch on the push settings page. */
public class PushOptionChangedEvent {
    public final SwitchItem item;
    public final SwitchOption option;

    public PushOptionChangedEvent(SwitchItem item, SwitchOption option) {
        this.item = item;
        this.option = option;
    }
}
