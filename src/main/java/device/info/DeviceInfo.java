/*
 * Declares read-only accessors for device and SIM identifiers, several with a per-slot variant
 * that takes a SIM slot index; every string getter may return null.
 */
package device.info;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public interface DeviceInfo {
    @Nullable
    String getAndroidId();

    @Nullable
    String getImei();

    @Nullable
    String getImeiForSlot(int slot);

    @Nullable
    String getImsi();

    @Nullable
    String getImsiForSlot(int slot);

    @Nullable
    String getMeidForSlot(int slot);

    @Nullable
    String getOaid();

    @Nullable
    String getSerial();

    @Nullable
    String getIccidForSlot(int slotID);

    int getPhoneType();

    boolean isSimReady();
}
