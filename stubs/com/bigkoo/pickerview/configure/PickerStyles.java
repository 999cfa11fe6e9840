// Stands in for the style table of the maker's fork of Android-PickerView (com.bigkoo.pickerview),
// which no registry serves: a style id names a set of option changes applied to a picker.
package com.bigkoo.pickerview.configure;

import android.util.SparseArray;

public final class PickerStyles {

    public interface Style {
        void apply(PickerOptions options);
    }

    private static final SparseArray<Style> STYLES = new SparseArray<>();

    public static void register(int styleId, Style style) {
        STYLES.put(styleId, style);
    }

    /** Applies the style registered under the id; an unknown id changes nothing. */
    public static void apply(int styleId, PickerOptions options) {
        Style style = STYLES.get(styleId);
        if (style != null) {
            style.apply(options);
        }
    }
}
