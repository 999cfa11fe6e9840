/*
 * Predicate for content entries in CodeCacheMatcher. It drops null or empty keys, and, when the
 * owner's filterCss is set, drops keys ending in ".css".
 */
package offline;

import io.reactivex.functions.Predicate;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResourceFilter<T> implements Predicate {

    public final CodeCacheMatcher owner;

    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "it");
        boolean accepted = false;
        if (!(((CharSequence) ((Map.Entry) obj).getKey()) == null || ((CharSequence) ((Map.Entry) obj).getKey()).length() == 0)) {
            CodeCacheMatcher codeCacheMatcher = this.owner;
            // Equivalent to not (filterCss and the key ends with ".css"); the match is
            // case-sensitive, so "a.css" is dropped but "a.CSS" is kept.
            if (!(codeCacheMatcher.filterCss && StringsKt.endsWith((String) ((Map.Entry) obj).getKey(), ".css", false)) || !codeCacheMatcher.filterCss) {
                accepted = true;
            }
        }
        return accepted;
    }

    public ResourceFilter(CodeCacheMatcher codeCacheMatcher) {
        this.owner = codeCacheMatcher;
    }
}
