// Stands in for the binder reader of the device-id SDK (com.kuaishou.romid.inlet), which no
// registry serves: reads the advertising id from the binder of a vendor's identifier service.
package com.kuaishou.romid.inlet;

import android.os.IBinder;
import android.os.RemoteException;

public interface OaidBinderReader {

    /** The id the service behind the binder reports; throws when the service cannot give one. */
    String readOaid(IBinder binder) throws IllegalStateException, RemoteException;
}
