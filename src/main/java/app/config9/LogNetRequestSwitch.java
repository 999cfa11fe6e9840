/*
 * Reads the kxbLogNetRequest boolean switch, with default false, for
 * SwitchConfig.logNetRequestLazy. The key is camel-case, unlike the snake_case switch keys beside
 * it.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class LogNetRequestSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LogNetRequestSwitch INSTANCE = new LogNetRequestSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxbLogNetRequest", Boolean.TYPE, Boolean.valueOf(false)).booleanValue());
    }

    public LogNetRequestSwitch() {
        super(0);
    }
}
