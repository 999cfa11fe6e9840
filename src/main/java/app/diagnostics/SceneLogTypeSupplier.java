/*
 * Reads the int preference "kswitchSceneLogType" from the shared preference store on every invoke.
 * It yields 0 when the preference is unset and returns the value boxed as an Object.
 */
package app.diagnostics;

import java.util.Objects;

import app.prefs.PreferenceHolder;
import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function0;

public final class SceneLogTypeSupplier implements Function0 {

    public static final SceneLogTypeSupplier instance = new SceneLogTypeSupplier();

    @Override
    public final Object invoke() {
        SwitchStreamLogImpl logImpl = SwitchStreamLogImpl.INSTANCE;
        Objects.requireNonNull(PreferenceHolder.INSTANCE);
        return PreferenceStore.instance.getPreferences().getInt("kswitchSceneLogType", 0);
    }
}
