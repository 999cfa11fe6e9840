/*
 * Client-side binder proxy for the ID service. Each method fills a request parcel with the
 * interface token, sends a fixed transaction code through the remote binder and checks the reply
 * for a remote exception before reading any value.
 */
package app.idsupplier2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdInterfaceProxy implements IdInterface {
    public IBinder remote;
    public static IdInterface defaultImpl;

    public IdInterfaceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            // Code 3 is the transaction this proxy uses for the ID read. Flags 0 make the call
            // synchronous, so the reply parcel is filled when transact returns.
            this.remote.transact(3, obtain, obtain2, 0);
            // readException has to come before readString, because the reply starts with the
            // exception header written by the service.
            obtain2.readException();
            return obtain2.readString();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public boolean isSupported() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            // Any non-zero int in the reply counts as supported.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public void release() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(6, obtain, obtain2, 0);
            // Release returns no payload, so only the exception header is checked.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
