/*
 * Reads the "disableFlyWheel" switch with false as its default; FlywheelManager wraps it with
 * LazyValue.of as disableSupplier.
 */
package app.flywheel2;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.function.ValueProvider;

public final class DisableFlywheelSupplier implements ValueProvider {
    public static final DisableFlywheelSupplier INSTANCE = new DisableFlywheelSupplier();

    @Override
    public final Object get() {
        return SwitchConfigManager.getInstance().getBooleanValue("disableFlyWheel", false);
    }
}
