/*
 * Builds the path of the cached QR code image for the current user: the cache directory plus
 * qrcode_<md5 of user id>.png, so each user id gets its own file name.
 */
package app.feed;

import com.kwai.framework.model.user.QCurrentUser;

import cp.CacheDirProvider;

import java.io.File;

import service.ServiceLocator;

public class QrCodeFiles {
    public static File getQrCodeFile() {
        return new File(((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir(), String.format("qrcode_%s.png", getUserHash()));
    }

    public static String getUserHash() {
        return util.StringUtils2.md5(QCurrentUser.me().getId());
    }
}
