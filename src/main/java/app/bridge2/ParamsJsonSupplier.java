/*
 * Lazy supplier of the parsed request parameters for JavaBridgeMethod: an empty string gives null,
 * and anything else is parsed as a JSONObject. A parse failure such as JSONException is thrown on
 * unchanged, so it surfaces from the lazy getValue() call in invoke().
 */
package app.bridge2;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParamsJsonSupplier extends Lambda<JSONObject> implements kotlin.jvm.functions.Function0<JSONObject> {
    public final String $paramsStr;

    public ParamsJsonSupplier(String paramsStr) {
        super(0);
        this.$paramsStr = paramsStr;
    }

    @Override
    @Nullable
    public final JSONObject invoke() {
        try {
            return Intrinsics.areEqual(this.$paramsStr, "") ? null : new JSONObject(this.$paramsStr);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so the original exception object is thrown as-is
        // rather than wrapped.
        throw (E) thrown;
    }
}
