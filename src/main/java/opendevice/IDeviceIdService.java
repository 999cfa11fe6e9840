/*
 * Binder interface for reading a device id string and a tracking-limited flag.
 */
package opendevice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;
}
