/*
 * Null-tolerant string helpers built around a few core methods: emptyIfNull, textOf and
 * TextUtils.equals each back several aliases that give the same result, and getFileExtension and
 * getSuffix both cut the name extractFileName returns. The only shared state is one Gson instance
 * used by toJson. Number parsing, URL encoding and hashing return a fallback value instead of
 * throwing.
 */
package util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Null-safe string helpers. A null string reads as empty wherever a string is returned.
 */
public final class StringUtils2 {
    private static final Gson GSON = new Gson();

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** The number the string holds; 0 for null, empty or not a number. */
    public static long toLong(String s) {
        try {
            // Blanks around the digits are trimmed, so " 42 " gives 42; "4x" or a number past the
            // long range throws NumberFormatException and gives 0.
            return isEmpty(s) ? 0L : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * This and the next four methods return emptyIfNull's result unchanged; none of them trims or
     * cleans the text.
     */
    public static String nullToEmpty(String s) {
        return emptyIfNull(s);
    }

    public static String orDefault(String s) {
        return emptyIfNull(s);
    }

    public static String safeString(String s) {
        return emptyIfNull(s);
    }

    public static String sanitize(String s) {
        return emptyIfNull(s);
    }

    public static String toIdentity(String id) {
        return emptyIfNull(id);
    }

    /** Empty for null, otherwise the string without surrounding blanks. */
    public static String normalize(String s) {
        return s == null ? "" : s.trim();
    }

    public static String nullIfEmpty(String s) {
        return isEmpty(s) ? null : s;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Two nulls are equal, but a null and an empty string are not; isEqual, equals and equal
        // give the same result.
        return TextUtils.equals(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean equal(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNotEqual(CharSequence a, CharSequence b) {
        return !TextUtils.equals(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls count as equal; a non-null a against a null b gives false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean endsWithAny(String s, String... suffixes) {
        if (s == null) {
            return false;
        }
        // Null suffixes are skipped; with no suffixes the loop does not run and the result is
        // false.
        for (String suffix : suffixes) {
            if (suffix != null && s.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** The view's text, never null. */
    public static CharSequence textOf(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text;
    }

    public static CharSequence getText(TextView view) {
        return textOf(view);
    }

    public static CharSequence inputOf(TextView view) {
        return textOf(view);
    }

    public static String encode(String s) {
        try {
            // Form encoding: a space becomes "+", so "a b&c" gives "a+b%26c"; null is encoded as
            // empty.
            return URLEncoder.encode(emptyIfNull(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return emptyIfNull(s);
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(emptyIfNull(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte, high half first; masking with 0xF drops the sign bits,
                // so byte -1 gives "ff", and a 16-byte digest gives 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String toJson(Object value) {
        return value == null ? "" : GSON.toJson(value);
    }

    /** The last path segment of a URL or path, without query or fragment. */
    public static String extractFileName(String url) {
        if (isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // With no '/', lastIndexOf gives -1 and the whole path is kept; a path ending in '/' gives
        // an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension of the file name, without the dot; empty when there is none. */
    public static String getFileExtension(String path) {
        String name = extractFileName(path);
        // Only the last dot counts and case is kept: "a.tar.GZ" gives "GZ".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The extension of the file name with its dot, e.g. ".mp4"; empty when there is none. */
    public static String getSuffix(String url) {
        String name = extractFileName(url);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String appendQueryParams(String url, Map<String, String> params) {
        // With nothing to add, the url is returned as given, not re-parsed.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        // appendQueryParameter encodes each key and value and adds it after the url's existing
        // query in map order; a name already present is added again, not replaced.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
