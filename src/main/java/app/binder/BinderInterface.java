package app.binder;

import android.os.IInterface;

/**
 * The interface a BinderStub serves across process boundaries.
 */
public interface BinderInterface extends IInterface {
}
