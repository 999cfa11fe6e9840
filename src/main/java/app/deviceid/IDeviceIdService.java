/*
 * Binder interface whose single call returns the OAID string and may throw RemoteException.
 */
package app.deviceid;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;
}
