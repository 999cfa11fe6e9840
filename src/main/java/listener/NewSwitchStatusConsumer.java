package listener;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import io.reactivex.functions.Consumer;

import util.MainThreadRunner;

import newversion.NewPushSwitchResponse;
import pushsetting.PushSettingLogger;

/** The push switches the server sent for the new page: the page shows them and checks the notification permission. */
public class NewSwitchStatusConsumer implements Consumer<NewPushSwitchResponse> {
    public final PushSettingsActivity activity;
    public final String logPrefix;

    public NewSwitchStatusConsumer(PushSettingsActivity activity, String logPrefix) {
        this.activity = activity;
        this.logPrefix = logPrefix;
    }

    @Override
    public void accept(NewPushSwitchResponse response) {
        PushSettingLogger.log(logPrefix + "response ==> " + response, 4);
        MainThreadRunner.runOnMainThread(() -> activity.showNewVersionFragment(response, true, true));
    }
}
