/*
 * Tells whether a paging cursor can fetch another page: it must be non-empty and not the no_more
 * marker.
 */
package paging;

import util.StringUtils2;

public class CursorUtils {

    public static boolean isValidCursor(String cursor) {
        return !StringUtils2.isEmpty(cursor) && !"no_more".equals(cursor);
    }
}
