/*
 * Abstract local Binder implementing IdsSupplier, carrying only the static VERSION constant.
 */
package app.idsupplier;

import android.os.Binder;

public abstract class IdsSupplierStub extends Binder implements IdsSupplier {
    public static final int VERSION;

    static {
        // Because VERSION is assigned in a static block, it is not a compile-time constant, so
        // reading it loads and initializes this class.
        VERSION = 0;
    }
}
