package span;

import android.os.Bundle;

import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;

public final class AnnotationSpanRecord implements Bundleable {
    public static final String FIELD_STYLE;
    public static final String FIELD_VALUE;
    public final String style;
    public final int value;

    static {
        FIELD_STYLE = Util.intToStringMaxRadix(0);
        FIELD_VALUE = Util.intToStringMaxRadix(1);
    }

    /**
     * style must be non-null for the record to survive a round trip, because fromBundle rejects a
     * missing style.
     */
    public AnnotationSpanRecord(String style, int value) {
        this.style = style;
        this.value = value;
    }


    /**
     * A missing value reads as 0. The keys live in this record's own bundle, so reusing indices 0
     * and 1 cannot clash with the outer keys.
     */
    public static AnnotationSpanRecord fromBundle(Bundle bundle) {
        String string = bundle.getString(FIELD_STYLE);
        Assertions.checkNotNull(string);
        return new AnnotationSpanRecord(string, bundle.getInt(FIELD_VALUE));
    }



    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(FIELD_STYLE, this.style);
        bundle.putInt(FIELD_VALUE, this.value);
        return bundle;
    }
}
