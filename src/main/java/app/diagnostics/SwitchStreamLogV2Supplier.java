/*
 * Reads the int preference "enableSwitchStreamLogV2" from the shared preference store on every
 * invoke. It yields 0 when the preference is unset and returns the value boxed through Function0.
 */
package app.diagnostics;

import java.util.Objects;

import app.prefs.PreferenceHolder;
import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function0;

public final class SwitchStreamLogV2Supplier implements Function0 {

    public static final SwitchStreamLogV2Supplier instance = new SwitchStreamLogV2Supplier();

    @Override
    public final Object invoke() {
        SwitchStreamLogImpl logImpl = SwitchStreamLogImpl.INSTANCE;
        Objects.requireNonNull(PreferenceHolder.INSTANCE);
        return PreferenceStore.instance.getPreferences().getInt("enableSwitchStreamLogV2", 0);
    }
}
