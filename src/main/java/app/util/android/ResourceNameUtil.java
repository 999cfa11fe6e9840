/*
 * Turns a resource id into its type/entry name, such as drawable/icon, or an empty string.
 */
package app.util.android;

import android.content.res.Resources;

public class ResourceNameUtil {
    public static String getResourceName(int i, Resources resources) {
        StringBuilder sb = new StringBuilder();
        if (i > 0 && resources != null) {
            try {
                // Both names are fetched before anything is appended, so a NotFoundException
                // leaves the result empty; an id of zero or less, or null resources, also give an
                // empty string.
                String resourceTypeName = resources.getResourceTypeName(i);
                String resourceEntryName = resources.getResourceEntryName(i);
                sb.append(resourceTypeName);
                sb.append("/");
                sb.append(resourceEntryName);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
