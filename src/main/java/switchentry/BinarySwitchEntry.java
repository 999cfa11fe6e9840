package switchentry;

import android.app.Activity;
import android.view.View;

import com.velbeno.gifshow.util.rx.RxBus;

import event.PushSwitchChangedEvent;
import fragmentfactory.SwitchChangeCallback;
import settingitem.SwitchEntry;
import switchmodel.SwitchItem;

/**
 * A push switch with only on and off: a switch row with the switch's name and description; a
 * touch on the switch tells the page (PushSwitchChangedEvent).
 */
public class BinarySwitchEntry extends SwitchEntry {
    public final SwitchItem item;
    /** Told of a change instead of the page's event, on the new page. */
    public SwitchChangeCallback changeCallback;

    public BinarySwitchEntry(Activity activity, SwitchItem item) {
        this.item = item;
        title = item.mName;
        description = item.mDescription;
        checked = item.isOn();
        switchListener = (view, on, byTouch) -> {
            if (!byTouch) {
                return;
            }
            if (changeCallback != null) {
                changeCallback.onSwitchChanged(item, on ? 1 : 0, null);
            } else {
                RxBus.INSTANCE.post(new PushSwitchChangedEvent(item, on));
            }
        };
    }

    @Override
    public void bind(View row) {
        checked = item.isOn();
        super.bind(row);
    }
}
