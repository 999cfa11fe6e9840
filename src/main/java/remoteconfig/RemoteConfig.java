package remoteconfig;

import android.text.TextUtils;

import com.kwai.framework.preference.ValmeDexSwitchManager;

import config.WebUrlConfig;
import util.InputUtils;

/**
 * The scan page's remote config: the web-address patterns a scanned code may open, read from the
 * app's switch config, and the code's default, the app's own web host.
 */
public final class RemoteConfig {
    /** Switch key of the list of host patterns whose web addresses a scanned code opens. */
    public static final String KEY_H5_URL_PATTERNS = "qrcode_h5_url_patterns";

    /** The app's web host when no debug host is set: that of the pages it shares. */
    public static final String DEFAULT_WEB_HOST = "share.example";

    private RemoteConfig() {
    }

    /** The switch config's pattern list as the given type, or null when it holds none. */
    @SuppressWarnings("unchecked")
    public static <T> T getList(Class<T> type) {
        return (T) ValmeDexSwitchManager.INSTANCE.readCachedObject(type, KEY_H5_URL_PATTERNS, false);
    }

    /** The app's own web host name (the debug environment's web host, else the default). */
    public static String getDefault() {
        String host = WebUrlConfig.getHost();
        return InputUtils.getHost("https://" + (TextUtils.isEmpty(host) ? DEFAULT_WEB_HOST : host));
    }
}
