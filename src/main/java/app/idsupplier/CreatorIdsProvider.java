/*
 * Reads a device ID from a service in the com.android.creator package. isAvailable checks that the
 * package is installed, and attachCallback binds its "android.service.action.msa" service through
 * OaidServiceConnection. The bind passes an IdsSupplierCallback, which reads the ID from the
 * returned binder.
 */
package app.idsupplier;

import android.content.Context;
import android.content.Intent;

import oaid.OaidCallback;
import oaid.OaidProvider;
import oaid.OaidServiceConnection;

/**
 * <p>标题：CreatorIdsProvider </p>
 * <p>说明：通过 com.android.creator 的 IdsSupplier 服务获取 ID。</p>
 */
public class CreatorIdsProvider implements OaidProvider {

    public final Context context;

    public CreatorIdsProvider(Context context) {
        this.context = context;
    }

    @Override
    public void attachCallback(OaidCallback oaidCallback) {
        // A null context or callback makes the call a silent no-op, and the callback is never
        // invoked.
        if (context == null || oaidCallback == null) {
            return;
        }

        final Intent intent = new Intent();
        intent.setAction("android.service.action.msa");
        // setPackage makes the intent explicit, so only a service in that package can match the
        // bind.
        intent.setPackage("com.android.creator");
        OaidServiceConnection.bindService(context, intent, oaidCallback, new IdsSupplierCallback(this));

    }

    @Override
    public boolean isAvailable() {
        if (context == null) {
            return false;
        }

        boolean isAvailable = false;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; the catch
            // maps that and any other failure to false.
            isAvailable = context.getPackageManager().getPackageInfo("com.android.creator", 0) != null;
        } catch (Throwable e) {
        }

        return isAvailable;
    }
}
