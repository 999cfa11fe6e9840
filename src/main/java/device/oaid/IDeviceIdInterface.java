/*
 * Defines the binder interface of the device-ID service: whether it supports OAID, and the OAID
 * itself.
 */
package device.oaid;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceIdInterface extends IInterface {
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;
}
