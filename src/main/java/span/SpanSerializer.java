package span;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import androidx.media3.common.util.Util;

import java.util.ArrayList;

import androidx.media3.common.util.Assertions;

/**
 * 文字片段工具类
 *
 */
public final class SpanSerializer {

    public static final String FIELD_TYPE = Util.intToStringMaxRadix(3);
    public static final String FIELD_BUNDLE = Util.intToStringMaxRadix(4);
    public static final String FIELD_START;
    public static final String FIELD_END;
    public static final String FIELD_FLAGS;


    /**
     * Span kinds are written in a fixed order (annotation, int, marker, url) and tagged 1 to 4.
     * These tags must match the cases in applyBundles. A marker carries no data bundle.
     */
    public static ArrayList<Bundle> toBundles(Spanned spanned) {
        ArrayList<Bundle> arrayList = new ArrayList<>();
        int length = spanned.length();
        for (AnnotationSpanRecord annotationSpan : spanned.getSpans(0, length, AnnotationSpanRecord.class)) {
            arrayList.add(toBundle(spanned, annotationSpan, 1, annotationSpan.toBundle()));
        }
        for (IntSpanRecord intSpan : spanned.getSpans(0, spanned.length(), IntSpanRecord.class)) {
            arrayList.add(toBundle(spanned, intSpan, 2, intSpan.toBundle()));
        }
        for (MarkerSpanRecord markerSpan : spanned.getSpans(0, spanned.length(), MarkerSpanRecord.class)) {
            arrayList.add(toBundle(spanned, markerSpan, 3, null));
        }
        for (UrlSpanRecord urlSpan : spanned.getSpans(0, spanned.length(), UrlSpanRecord.class)) {
            arrayList.add(toBundle(spanned, urlSpan, 4, urlSpan.toBundle()));
        }
        return arrayList;
    }


    /**
     * Start, end and flags are read from spanned at the time of the call. The nested data goes
     * under FIELD_BUNDLE only when it is non-null.
     */
    public static Bundle toBundle(Spanned spanned, Object span, int type, Bundle data) {
        Bundle result = new Bundle();
        result.putInt(FIELD_START, spanned.getSpanStart(span));
        result.putInt(FIELD_END, spanned.getSpanEnd(span));
        result.putInt(FIELD_FLAGS, spanned.getSpanFlags(span));
        result.putInt(FIELD_TYPE, type);
        if (data != null) {
            result.putBundle(FIELD_BUNDLE, data);
        }
        return result;
    }

    /**
     * A missing type reads as -1, and any type outside 1 to 4 is ignored without error. A missing
     * start, end or flags reads as 0. Types 1, 2 and 4 require the nested bundle, and the check
     * fails when it is absent. Type 3 rebuilds a fresh MarkerSpanRecord.
     */
    public static void applyBundles(Bundle bundle, Spannable spannable) {
        int start = bundle.getInt(FIELD_START);
        int end = bundle.getInt(FIELD_END);
        int flags = bundle.getInt(FIELD_FLAGS);
        int type = bundle.getInt(FIELD_TYPE, -1);
        Bundle spanBundle = bundle.getBundle(FIELD_BUNDLE);
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type == 4) {
                        Assertions.checkNotNull(spanBundle);
                        spannable.setSpan(UrlSpanRecord.fromBundle(spanBundle), start, end, flags);
                        return;
                    }
                    return;
                }
                spannable.setSpan(new MarkerSpanRecord(), start, end, flags);
                return;
            }
            Assertions.checkNotNull(spanBundle);
            spannable.setSpan(IntSpanRecord.fromBundle(spanBundle), start, end, flags);
            return;
        }
        Assertions.checkNotNull(spanBundle);
        spannable.setSpan(AnnotationSpanRecord.fromBundle(spanBundle), start, end, flags);
    }

    public SpanSerializer() {
    }

    static {
        // Position keys use indices 0 to 2 and the type and data keys use 3 and 4, so each key in
        // the outer bundle is distinct. Nested record bundles have their own key space.
        FIELD_START = Util.intToStringMaxRadix(0);
        FIELD_END = Util.intToStringMaxRadix(1);
        FIELD_FLAGS = Util.intToStringMaxRadix(2);
    }
}
