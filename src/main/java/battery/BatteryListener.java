/*
 * Receives battery monitoring start and stop events and each non-null battery status.
 */
package battery;

import com.kwai.library.wolverine.elements.battery.helper.BatteryStatus;

import org.jetbrains.annotations.NotNull;

public interface BatteryListener {

    void onStart();

    void onStop();

    void onStatusChanged(@NotNull BatteryStatus status);
}
