package listener;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import io.reactivex.functions.Consumer;

import util.MainThreadRunner;

import pushsetting.PushSettingLogger;

/** The push switch request failed: the page shows the last switches it kept, or its empty state. */
public class SwitchStatusErrorConsumer implements Consumer<Throwable> {
    public final PushSettingsActivity activity;

    public SwitchStatusErrorConsumer(PushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        PushSettingLogger.log("Activity#updateData : error " + error, 6);
        MainThreadRunner.runOnMainThread(() -> activity.showPushSettings(null, true));
    }
}
