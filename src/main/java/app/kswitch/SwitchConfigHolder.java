/*
 * Holds only its singleton instance and declares no other state.
 */
package app.kswitch;

import org.jetbrains.annotations.NotNull;

public final class SwitchConfigHolder {

    @NotNull
    public static final SwitchConfigHolder INSTANCE = new SwitchConfigHolder();
}
