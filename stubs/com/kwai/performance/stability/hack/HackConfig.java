// Stands in for the stability kit's hack config, which no registry serves: the app builds it with
// its logger, its off switch, its preferences and a way to drop a stored setting; the kit keeps
// what it is given and hands it back to the app's hacks.
package com.kwai.performance.stability.hack;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HackConfig {

    /** Where the hacks report a failure. */
    public interface Logger {
        void error(String tag, Throwable error);
    }

    public final Logger logger;
    public final Function0<Boolean> enabled;
    public final Function0<SharedPreferences> prefs;
    public final Function1<String, Unit> removeSetting;

    public HackConfig(Logger logger, Function0<Boolean> enabled, Function0<SharedPreferences> prefs,
            Function1<String, Unit> removeSetting) {
        this.logger = logger;
        this.enabled = enabled;
        this.prefs = prefs;
        this.removeSetting = removeSetting;
    }

    public Logger getLogger() {
        return logger;
    }
}
