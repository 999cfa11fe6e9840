/*
 * Binder interface for the ID service, with a support check and the ID string, each a remote call.
 */
package app.idsupplier;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdsSupplier extends IInterface {
    boolean isSupported() throws RemoteException;

    String getId() throws RemoteException;
}
