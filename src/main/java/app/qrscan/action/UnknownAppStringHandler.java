/*
 * Catch-all resolver: canHandle accepts every code, and handle claims one only when its formatted
 * text contains the formatted RemoteConfig default, reporting the scan source and showing a toast.
 */
package app.qrscan.action;

import util.NumberFormats;

import android.app.Activity;
import android.text.TextUtils;

import app.qrcode.QRCodeResolver;
import app.toast2.ToastUtil;
import remoteconfig.RemoteConfig;
import androidx.annotation.NonNull;
import qrrequest.ResolverConfig;
import scanlog.ScanResultReporter;

public class UnknownAppStringHandler extends QRCodeResolver {

    @Override
    public String getActionName() {
        return "UnknownKwaiString";
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean canHandle(@NonNull Activity activity, @NonNull ResolverConfig config) {
        return true;
    }

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull ResolverConfig config) {
        String qrcode = config.getQRCodeResult();
        boolean handled = false;
        // Empty results are declined before any formatting.
        if (TextUtils.isEmpty(qrcode)) {
            return false;
        }
        // Both sides go through NumberFormats.format so the containment test compares them in one
        // form; the marker may appear anywhere in the code.
        String qrcode2 = NumberFormats.format(qrcode);
        String device = NumberFormats.format(RemoteConfig.getDefault());
        if (qrcode2.contains(device)) {
            if (config.isFromAlbum()) {
                ScanResultReporter.reportFromAlbum(4, qrcode);
            } else {
                ScanResultReporter.reportFromScan(4, qrcode);
            }
            ToastUtil.show(2131887154, 2131841920);
            handled = true;
        }
        // false is returned when the marker is absent, with no report and no toast.
        return handled;
    }
}
