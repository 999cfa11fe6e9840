/*
 * Abstract Binder base that implements IpcInterface and defines STATUS_OK, a status constant equal
 * to zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class IpcStub extends Binder implements IpcInterface {
    public static final int STATUS_OK = 0;
}
