/*
 * Subclasses TypeToken so Gson keeps the full List<String> type, letting FontPreloadTask read the
 * CDN list from switch config as strings.
 */
package app.krn.font;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * cdnList 的泛型类型描述
 */
public class CdnListTypeToken extends TypeToken<List<String>> {
    public final OfflineTypefaceProvider manager;
    public CdnListTypeToken(OfflineTypefaceProvider manager) {
        super();
        this.manager = manager;
    }
}
