/*
 * Supplies the OAID from the device-ID system service. Both isAvailable and attachCallback first
 * check that the service's package is installed. attachCallback then binds to the service with an
 * explicit intent and passes a DeviceIdBinderResolver to turn the resulting binder into the OAID.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;

import oaid.OaidCallback;
import oaid.OaidProvider;
import oaid.OaidServiceConnection;

public class SamsungOaidSupplier implements OaidProvider {
    public final Context context;

    @Override
    public boolean isAvailable() {
        if (this.context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and the catch
            // maps that to false.
            return this.context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0) != null;
        } catch (Exception unused) {
            return false;
        }
    }

    public SamsungOaidSupplier(Context context) {
        this.context = context;
    }

    @Override
    public void attachCallback(OaidCallback callback) {
        // With no context or no callback, nothing is reported at all, not even an error.
        if (this.context == null || callback == null) {
            return;
        }
        boolean supported = false;
        try {
            Context context = this.context;
            if (context != null && context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0) != null) {
                supported = true;
            }
        } catch (Exception unused) {
        }
        if (!supported) {
            callback.onError("not support");
            return;
        }
        Intent intent = new Intent();
        // The intent names both package and class, so only that exact service component is bound.
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        OaidServiceConnection.bindService(this.context, intent, callback, new DeviceIdBinderResolver(this));
    }
}
