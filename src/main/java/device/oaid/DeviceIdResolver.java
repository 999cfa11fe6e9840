/*
 * Turns a bound service's binder into a device-ID interface and reads the OAID from it. A
 * same-process implementation is used directly when the binder offers one; otherwise calls go
 * through IDeviceIdProxy. The service must report support before the ID is read, or the method
 * throws.
 */
package device.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.kuaishou.romid.inlet.OaidBinderReader;

public class DeviceIdResolver implements OaidBinderReader {
    public final DeviceIdServiceConnector owner;

    public DeviceIdResolver(DeviceIdServiceConnector deviceIdServiceConnector) {
        this.owner = deviceIdServiceConnector;
    }

    @Override // com.kuaishou.romid.inlet.OaidBinderReader
    public String readOaid(IBinder iBinder) throws IllegalStateException, RemoteException {
        // Reading the stub's field makes sure the stub class is loaded.
        int flags = Stub.DEFAULT_FLAGS;
        IDeviceIdInterface iDeviceIdInterface;
        if (iBinder == null) {
            iDeviceIdInterface = null;
        } else {
            // Asks for a same-process object registered under the interface descriptor. A missing
            // object or one of the wrong type falls back to the parcel-based proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDeviceIdInterface)) {
                iDeviceIdInterface = new IDeviceIdProxy(iBinder);
            } else {
                iDeviceIdInterface = (IDeviceIdInterface) queryLocalInterface;
            }
        }
        // Only a null binder reaches this branch, because the other paths always produce an
        // object.
        if (iDeviceIdInterface == null) {
            throw new IllegalStateException("IDeviceidInterface is null");
        } else if (iDeviceIdInterface.isSupported()) {
            return iDeviceIdInterface.getOaid();
        } else {
            throw new IllegalStateException("IDeviceidInterface#isSupport return false");
        }
    }
}
