/*
 * Client side of the binder interface: each call fills a fresh request parcel with the interface
 * token, sends it with a fixed transaction code and reads the reply. Both parcels are recycled on
 * every exit path.
 */
package opendevice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import util.ByteUtils;

public class DeviceIdProxy implements IDeviceIdService {

    public IBinder binder;

    @Override
    public boolean isTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean limited = false;
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // Code 2 selects this call on the remote side; a reply int of 0 means false and any
            // other value true. readException rethrows an exception the remote side wrote, and the
            // finally block still recycles both parcels.
            this.binder.transact(2, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                limited = true;
            }
            return limited;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getOaid() {
        String str = "";
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            str = reply.readString();
        } catch (Throwable error) {
            try {
                ByteUtils.onError(error);
            } catch (Throwable reportError) {
                reply.recycle();
                data.recycle();
                throw reportError;
            }
        }
        reply.recycle();
        data.recycle();
        return str;
    }

    public DeviceIdProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
