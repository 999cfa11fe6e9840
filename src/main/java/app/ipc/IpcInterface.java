package app.ipc;

import android.os.IInterface;

/**
 * The interface an IpcStub serves across process boundaries.
 */
public interface IpcInterface extends IInterface {
}
