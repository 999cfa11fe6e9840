package listener;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import event.PushOptionChangedEvent;

import io.reactivex.functions.Consumer;

import pushsetting.PushEntryBuilder;

/** Another option picked for a switch: the server is told and the page follows its answer. */
public class PushOptionChangedConsumer implements Consumer<PushOptionChangedEvent> {
    public final PushSettingsActivity activity;

    public PushOptionChangedConsumer(PushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PushOptionChangedEvent event) {
        PushEntryBuilder.updateSwitch(activity, event.item, event.option.mValue, event.option, null);
    }
}
