/*
 * String helpers: a polynomial hash, a key-sorted copy of a map, a null-or-empty test and the
 * removal of runs of tab, carriage return and newline characters.
 */
package com.ta.utdid2.a.a;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class StringUtils {
    public static final Pattern TABS_AND_LINE_BREAKS = Pattern.compile("([\t\r\n])+");

    // Same formula as String.hashCode().
    public static int stringHash(String data) {
        int hash = 0;
        // For "ab" the loop gives 0*31+97 = 97, then 97*31+98 = 3105; long input overflows and
        // wraps in int arithmetic, and a null argument throws NullPointerException.
        if (data.length() > 0) {
            char[] val = data.toCharArray();
            for (int i = 0; i < val.length; i++) {
                hash = (hash * 31) + val[i];
            }
        }
        return hash;
    }

    public static Map<String, String> sortedByKey(Map<String, String> map) {
        // Null or empty input gives null, not an empty map, so callers must check the result.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The comparator gives natural String order, and any null key makes it throw
        // NullPointerException during putAll.
        TreeMap<String, String> params = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        params.putAll(map);
        return params;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    public static String removeTabsAndLineBreaks(String str) {
        // Null and "" come back unchanged; otherwise each run is deleted, not replaced by a space,
        // so "a\t\nb" becomes "ab".
        return (str == null || "".equals(str)) ? str : TABS_AND_LINE_BREAKS.matcher(str).replaceAll("");
    }
}
