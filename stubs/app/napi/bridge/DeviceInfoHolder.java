// Stands in for the KCMP engine's device/user info bridge holder (app.napi.bridge), which no registry serves: it
// keeps the host implementation installed at start for KCMP pages to call. The engine and the
// bridge interface are not in the tree, so the holder keeps the object as given.
package app.napi.bridge;

public final class DeviceInfoHolder {

    public static final DeviceInfoHolder INSTANCE = new DeviceInfoHolder();

    public static Object bridge;

    private DeviceInfoHolder() {
    }
}
