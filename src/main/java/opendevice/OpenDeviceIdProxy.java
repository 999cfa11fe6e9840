/*
 * Reads the id string from a binder handed in by the caller, calling the service directly when it
 * is in-process and through DeviceIdProxy otherwise.
 */
package opendevice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.kuaishou.romid.inlet.OaidBinderReader;

public class OpenDeviceIdProxy implements OaidBinderReader {

    public final ActivityTagIcon activityTagIcon;

    public OpenDeviceIdProxy(ActivityTagIcon activityTagIcon) {
        this.activityTagIcon = activityTagIcon;
    }

    @Override
    public String readOaid(IBinder iBinder) throws IllegalStateException, RemoteException {
        // Reading the field triggers class initialisation of DeviceIdStub.
        int stubMarker = DeviceIdStub.INITIAL_VALUE;
        IDeviceIdService service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns an object only when the binder is a local one registered
            // under this descriptor; using it directly skips parcel marshalling, and any other
            // binder is wrapped for remote transactions.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDeviceIdService)) {
                service = (IDeviceIdService) queryLocalInterface;
            } else {
                service = new DeviceIdProxy(iBinder);
            }
        }
        return service.getOaid();
    }
}
