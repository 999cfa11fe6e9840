package app.bridge2;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Parses the request text into a JSONObject; empty text yields null rather than an exception.
 */
public final class ParamsJsonSupplier extends n0_2<JSONObject> implements yi2.a_2<JSONObject> {
    public final String $paramsStr;

    public ParamsJsonSupplier(String str) {
        super(0);
        this.$paramsStr = str;
    }

    @Override
    @Nullable
    public final JSONObject invoke() {
        try {
            return l0_2.g(this.$paramsStr, "") ? null : new JSONObject(this.$paramsStr);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // E erases to Throwable, so this cast never fails and the original exception propagates
        // unchanged.
        throw (E) thrown;
    }
}
