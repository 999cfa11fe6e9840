/*
 * Offers OAID lookup from a separate device-ID service app. The service counts as available when
 * its package is installed, and attaching a callback binds to its service, with DeviceIdResolver
 * reading the ID from the returned binder.
 */
package device.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.error4.ErrorReporter;
import oaid.OaidCallback;
import oaid.OaidProvider;
import oaid.OaidServiceConnection;

public class DeviceIdServiceConnector implements OaidProvider {
    public final Context context;

    public DeviceIdServiceConnector(Context context) {
        this.context = context;
    }

    @Override // oaid.OaidProvider
    public boolean isAvailable() {
        PackageInfo packageInfo;
        Context context = this.context;
        if (context == null) {
            return false;
        }
        // A lookup failure, such as a package that is not installed, is reported and treated as
        // unavailable rather than rethrown.
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
            packageInfo = null;
        }
        return packageInfo != null;
    }

    @Override // oaid.OaidProvider
    public void attachCallback(OaidCallback oaidCallback) {
        // With no context or no callback, nothing is bound and the callback is never invoked from
        // here.
        if (this.context != null && oaidCallback != null) {
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            OaidServiceConnection.bindService(this.context, intent, oaidCallback, new DeviceIdResolver(this));
        }
    }
}
