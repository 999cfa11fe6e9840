/*
 * Checks whether a domain string parses as a Uri with the parts that the absolute flag requires,
 * logging each rejection or parse failure and returning false for it; it also maps null strings to
 * an empty string.
 */
package com.kwai.chat.sdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import log.Logger2;

@Keep
public class StringUtils {

    public static final String TAG = "StringUtils";

    public static boolean validDomain(String domain, boolean absolute) {
        if (TextUtils.isEmpty(domain)) {
            Logger2.log(TAG, "invalid empty domain:");
            return false;
        }
        Uri url;
        try {
            url = Uri.parse(domain);
            // In relative mode only a non-empty path is required, and scheme and host are not
            // checked.
            if (!absolute && TextUtils.isEmpty(url.getPath())) {
                Logger2.log(TAG, "invalid domain:" + domain);
                return false;
            }
            // Absolute mode needs both a scheme and a host, so a bare "host/path" with no scheme
            // is rejected.
            if (absolute && (TextUtils.isEmpty(url.getScheme()) || TextUtils.isEmpty(url.getHost()))) {
                Logger2.log(TAG, "invalid domain:" + domain);
                return false;
            }
        } catch (Exception e) {
            Logger2.logThrowable(e);
            return false;
        }
        return true;
    }

    /**
     * 再多提供一个返回非null String的方法
     */
    public static String getStringNotNull(String s) {
        return s != null ? s : "";
    }
}
