package app.idsupplier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdsSupplierProxy implements IdsSupplier {
    /**
     * Written first into every request, so the remote side can check which interface the call
     * targets.
     */
    public static final String DESCRIPTOR = "com.android.creator.IdsSupplier";
    public static IdsSupplier impl;
    public IBinder remote;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public boolean isSupported() throws RemoteException {
        boolean z;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The token must come before any arguments, or the remote interface check fails.
            obtain.writeInterfaceToken(DESCRIPTOR);
            // The transaction code must match the remote side's code for this method.
            this.remote.transact(1, obtain, obtain2, 0);
            // Re-throws any exception the remote side wrote, before the result is read.
            obtain2.readException();
            // Any nonzero int means supported.
            if (obtain2.readInt() != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            // Returns whatever string the remote side wrote, which may be null.
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public IdsSupplierProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

}
