package listener;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import io.reactivex.functions.Consumer;

import util.MainThreadRunner;

import pushsetting.PushSettingLogger;

/** The new page's push switch request failed: it shows this user's cached switches, or its empty state. */
public class NewSwitchStatusErrorConsumer implements Consumer<Throwable> {
    public final PushSettingsActivity activity;
    public final String logPrefix;

    public NewSwitchStatusErrorConsumer(PushSettingsActivity activity, String logPrefix) {
        this.activity = activity;
        this.logPrefix = logPrefix;
    }

    @Override
    public void accept(Throwable error) {
        PushSettingLogger.log(logPrefix + "error ==> " + error, 6);
        MainThreadRunner.runOnMainThread(() -> activity.showNewVersionFragment(null, true, false));
    }
}
