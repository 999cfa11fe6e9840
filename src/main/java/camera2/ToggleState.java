/*
 * Holds one on/off flag, with factories for the disabled state or for any given value.
 */
package camera2;

import androidx.annotation.NonNull;

/**
 * On/Off state of a toggle-able feature
 *
 */
public final class ToggleState {
    /**
     * Public and not final, so a caller can change it after creation.
     */
    public boolean enabled;

    @NonNull
    public static ToggleState disabled() {
        return new ToggleState(false);
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public ToggleState(boolean enabled)
    {
        this.enabled = enabled;
    }

    @NonNull
    public static ToggleState of(boolean enabled)
    {
        return new ToggleState(enabled);
    }
}
