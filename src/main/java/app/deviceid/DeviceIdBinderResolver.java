/*
 * Turns a bound service IBinder into the device's OAID string. It reuses a same-process
 * IDeviceIdService when the binder offers one, and otherwise wraps the binder in
 * DeviceIdServiceProxy for a cross-process call.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.kuaishou.romid.inlet.OaidBinderReader;

public class DeviceIdBinderResolver implements OaidBinderReader {
    public final SamsungOaidSupplier supplier;

    public DeviceIdBinderResolver(SamsungOaidSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public String readOaid(IBinder binder) throws IllegalStateException, RemoteException {
        int transactionCode = DeviceIdServiceStub.TRANSACTION_getOaid;
        IDeviceIdService service;
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns a non-null object only when the service object lives in
            // this process, so a remote binder falls through to the proxy branch.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (queryLocalInterface != null && queryLocalInterface instanceof IDeviceIdService) {
                service = (IDeviceIdService) queryLocalInterface;
            } else {
                service = new DeviceIdServiceProxy(binder);
            }
        }
        // Reached only for a null binder, so callers get an IllegalStateException instead of a
        // null OAID.
        if (service == null) {
            throw new IllegalStateException("IDeviceIdService is null");
        }
        return service.getOaid();
    }
}
