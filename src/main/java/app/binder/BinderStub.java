/*
 * Abstract Binder base that implements BinderInterface and defines STATUS_OK, a status constant
 * equal to zero.
 */
package app.binder;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int STATUS_OK = 0;
}
