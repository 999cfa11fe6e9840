package listener;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import event.PushSwitchChangedEvent;

import io.reactivex.functions.Consumer;

import pushsetting.PushEntryBuilder;

/** A switch turned on or off: the server is told (option value 1 or 0) and the page follows its answer. */
public class PushSwitchChangedConsumer implements Consumer<PushSwitchChangedEvent> {
    public final PushSettingsActivity activity;

    public PushSwitchChangedConsumer(PushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PushSwitchChangedEvent event) {
        PushEntryBuilder.updateSwitch(activity, event.item, event.on ? 1 : 0, null, null);
    }
}
