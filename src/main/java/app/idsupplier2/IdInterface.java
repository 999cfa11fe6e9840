/*
 * Declares the three remote calls of the ID service: a support check, a release step and the ID
 * read.
 */
package app.idsupplier2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdInterface extends IInterface {

    boolean isSupported() throws RemoteException;

    void release() throws RemoteException;

    // 用于获取msa服务设置的值
    String getId() throws RemoteException;
}
