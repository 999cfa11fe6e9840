package app.krn.font;

import reflect.TypeToken2;

import java.util.List;

/**
 * cdnList 的泛型类型描述
 */
public class CdnListTypeToken extends TypeToken2<List<String>> {
    /**
     * Only the List<String> type argument matters, through getType(). The provider is just held.
     */
    public final OfflineTypefaceProvider manager;
    public CdnListTypeToken(OfflineTypefaceProvider manager) {
        super();
        this.manager = manager;
    }
}
