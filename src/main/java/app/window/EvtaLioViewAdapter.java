package app.window;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * The switch that keeps KRN screens from saving any instance state; read from the switch config
 * each time, off by default.
 */
public final class EvtaLioViewAdapter {
    public static final EvtaLioViewAdapter INSTANCE = new EvtaLioViewAdapter();

    private EvtaLioViewAdapter() {
    }

    public Boolean getValue() {
        return SwitchConfigManager.getInstance().getBooleanValue("krnForceNotSaveInstanceState", false);
    }
}
