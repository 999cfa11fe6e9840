/*
 * A shared, stateless function that maps any list index to null, for callers that need a per-index
 * value but have none.
 */
package app.lazy.interval;

import kotlin.jvm.functions.Function1;

public final class IndexToNullLambda implements Function1 {

    public static final IndexToNullLambda INSTANCE = new IndexToNullLambda();

    public final Object invoke(int it) {
        return null;
    }

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).intValue());
    }
}
