/*
 * Client-side proxy that turns each interface call into a synchronous binder transaction. Each
 * call writes the interface token, sends a fixed transaction code, rethrows any exception the
 * service wrote back, and then reads the reply.
 */
package device.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IDeviceIdProxy implements IDeviceIdInterface {
    public static IDeviceIdInterface defaultImpl;
    public IBinder remote;

    public IDeviceIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    @Override // device.oaid.IDeviceIdInterface
    public String getOaid() throws RemoteException {
        // Both parcels come from the pool and are returned in the finally block, even when
        // transact or readException throws.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            // Code 1 asks for the OAID, and flags 0 means the call waits for the reply.
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // device.oaid.IDeviceIdInterface
    public boolean isSupported() throws RemoteException {
        boolean z = true;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            // Any nonzero int means the service is supported and only 0 gives false, so a reply of
            // 2 returns true.
            if (obtain2.readInt() == 0) {
                z = false;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
