/*
 * Binder base type for the service, holding its getOaid transaction code.
 */
package app.deviceid;

import android.os.Binder;

public abstract class DeviceIdServiceStub extends Binder implements IDeviceIdService {
    public static final int TRANSACTION_getOaid = 0;
}
