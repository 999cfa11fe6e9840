/*
 * Abstract binder base for the interface, holding one constant set to 0.
 */
package device.oaid;

import android.os.Binder;

public abstract class Stub extends Binder implements IDeviceIdInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
