package listener;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import io.reactivex.functions.Consumer;

import util.MainThreadRunner;

import response.PushSwitchStatusResponse;

/** The push switches the server sent: the page shows them (on the main thread). */
public class SwitchStatusConsumer implements Consumer<PushSwitchStatusResponse> {
    public final PushSettingsActivity activity;

    public SwitchStatusConsumer(PushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PushSwitchStatusResponse response) {
        MainThreadRunner.runOnMainThread(() -> activity.showPushSettings(response, true));
    }
}
