/*
 * Client side of the device-ID service: getOaid writes a request holding only the interface token,
 * sends it synchronously over the remote binder and reads the OAID string from the reply.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class DeviceIdServiceProxy implements IDeviceIdService {

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            // Flag 0 makes the call block until the service replies; readException then rethrows
            // any exception the service wrote into the reply.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public DeviceIdServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public IBinder remote = null;
    public static IDeviceIdService sService = null;
}
