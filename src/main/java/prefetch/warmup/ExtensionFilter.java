/*
 * Answers whether a file extension is in a configurable list, comparing case-insensitively and
 * remembering each answer in a concurrent map; createDefault fills the list with common image,
 * font and JSON types.
 */
package prefetch.warmup;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtensionFilter implements Serializable {

    @com.google.gson.annotations.SerializedName("type")
    public List<String> typeList;

    public final Map<String, Boolean> cacheMap = new ConcurrentHashMap<>();

    public static ExtensionFilter createDefault() {
        ExtensionFilter extensionFilter = new ExtensionFilter();
        extensionFilter.setTypeList(Arrays.asList("png", "webp", "jpeg", "jpg", "ttf",
            "gif", "json", "svg", "otf", "woff"));
        return extensionFilter;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public boolean isExtType(@androidx.annotation.NonNull String ext) {
        // A null or empty list rejects everything and caches nothing.
        if (typeList == null || typeList.isEmpty()) {
            return false;
        }
        // The cache is keyed by the exact string, so "PNG" and "png" get separate entries even
        // though both match "png".
        if (cacheMap.containsKey(ext)) {
            return cacheMap.get(ext);
        } else {
            for (String type : typeList) {
                if (ext.equalsIgnoreCase(type)) {
                    cacheMap.put(ext, true);
                    return true;
                }
            }
            cacheMap.put(ext, false);
        }
        return false;
    }

}
