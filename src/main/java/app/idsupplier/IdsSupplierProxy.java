/*
 * Client-side Binder proxy for IdsSupplier. Each method writes the interface token into a fresh
 * Parcel, sends a transaction code to the remote binder and rethrows any exception the service
 * wrote into the reply. It then reads the result, and both parcels are recycled in finally.
 */
package app.idsupplier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdsSupplierProxy implements IdsSupplier {
    public static final String DESCRIPTOR = "com.android.creator.IdsSupplier";
    public static IdsSupplier impl;
    public IBinder remote;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public boolean isSupported() throws RemoteException {
        boolean supported;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Flags 0 make this a synchronous call that blocks until the service replies.
            this.remote.transact(1, data, reply, 0);
            // readException must come before reading the payload, so that a failure reported by
            // the service is rethrown instead of being read as data.
            reply.readException();
            // Any nonzero int counts as supported, for example 1 or -1.
            if (reply.readInt() != 0) {
                supported = true;
            } else {
                supported = false;
            }
            return supported;
        } finally {
            // The parcels are recycled in finally, so they return to the pool even when transact
            // or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            // The result is whatever string the service wrote, and it may be null.
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public IdsSupplierProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

}
