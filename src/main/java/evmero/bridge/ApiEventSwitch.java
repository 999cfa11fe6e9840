/*
 * Supplies one boolean feature switch, read from SwitchConfigManager on each get() call, with
 * false passed as the fallback value.
 */
package evmero.bridge;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.function.ValueProvider;

public final class ApiEventSwitch implements ValueProvider<Boolean> {

    public static final ApiEventSwitch INSTANCE = new ApiEventSwitch();

    @Override
    public final Boolean get() {
        return SwitchConfigManager.B().getBooleanValue(
                "enableApiEventAddPage",
                false
        );
    }
}
