/*
 * Abstract binder base for IDeviceIdService, with one static int set to 0.
 */
package opendevice;

import android.os.Binder;

public abstract class DeviceIdStub extends Binder implements IDeviceIdService {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }
}
