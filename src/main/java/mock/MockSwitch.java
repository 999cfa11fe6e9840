package mock;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * Debug switches of the mock tools, kept in their own preferences file; each is off until a
 * debug tool turns it on, and the mock host is empty until one is set.
 */
public final class MockSwitch {
    public static final String PREFERENCE_NAME = "mock_switch";
    private static final MockSwitch INSTANCE = new MockSwitch();

    private MockSwitch() {
    }

    public static MockSwitch getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private boolean get(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key, false);
    }

    public boolean isEnabled() {
        return get("enabled");
    }

    public boolean isMockEnabled() {
        return get("mock_enabled");
    }

    public boolean isVerboseLogEnabled() {
        return get("verbose_log_enabled");
    }

    public boolean isDebugModeEnabled() {
        return get("debug_mode_enabled");
    }

    public boolean isDebugPanelEnabled() {
        return get("debug_panel_enabled");
    }

    public boolean isPreRequestDebugEnabled() {
        return get("pre_request_debug_enabled");
    }

    public boolean isNetworkOptDebugEnabled() {
        return get("network_opt_debug_enabled");
    }

    public String getMockHost() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString("mock_host", "");
    }
}
