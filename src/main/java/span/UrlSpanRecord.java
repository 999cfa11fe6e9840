package span;

import android.os.Bundle;

import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;

/**
 * Unlike its siblings, this does not implement Bundleable, so SpanSerializer calls toBundle and
 * fromBundle directly.
 */
public final class UrlSpanRecord {


    public final String url;

    public static final String FIELD_URL = Util.intToStringMaxRadix(0);

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(FIELD_URL, this.url);
        return bundle;
    }

    /**
     * A missing url fails the check.
     */
    public static UrlSpanRecord fromBundle(Bundle bundle) {
        String string = bundle.getString(FIELD_URL);
        Assertions.checkNotNull(string);
        return new UrlSpanRecord(string);
    }


    public UrlSpanRecord(String url) {
        this.url = url;
    }
}
