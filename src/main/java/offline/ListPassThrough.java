/*
 * Shared identity mapper: it checks that the list is non-null and returns the same list object
 * unchanged.
 */
package offline;

import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListPassThrough<T, R> implements Function {

    public static final ListPassThrough INSTANCE = new ListPassThrough();

    public final Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }
    
}
