/*
 * Resolves a scanned code that is an app deep link. canHandle accepts only text starting with one
 * of three URI schemes, and handle turns that text into an Intent through a factory fetched from
 * ServiceLocator, then starts it.
 */
package app.qrscan.action;

import util.ShareViewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import app.qrcode.QRCodeResolver;
import qrrequest.ResolverConfig;
import app.router4.UriIntentFactory;
import service.ServiceLocator;

public class AppSchemeHandler extends QRCodeResolver {

    @Override
    public String getActionName() {
        return "KWAI_SCHEME";
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean canHandle(@NonNull Activity activity, @NonNull ResolverConfig config) {
        String qrcode = config.getQRCodeResult();
        // Empty or null results are declined before startsWith would be called on them.
        if (TextUtils.isEmpty(qrcode)) {
            return false;
        }
        return qrcode.startsWith("kwai://") || qrcode.startsWith("valmedex://") || qrcode.startsWith("klingsgp://");
    }

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull ResolverConfig config) {
        String qrcode = config.getQRCodeResult();
        // Both boolean flags are passed as false to the factory.
        Intent intent = ((UriIntentFactory) ServiceLocator.get(1725753642))
                .buildIntent(activity, ShareViewModel.toUri(qrcode), false, false);
        // A null Intent means the URI could not be turned into a screen, so false is returned and
        // nothing starts.
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
