/*
 * Global slot for a StringLookup plus a helper that resolves ids through it without ever returning
 * null.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StringLookupHolder {
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final StringLookupHolder INSTANCE = new StringLookupHolder();
    @Nullable
    public static StringLookup lookup;

    @NotNull
    public final String lookupString(@NotNull String id) {
        String value;
        Intrinsics.checkNotNullParameter(id, "id");
        StringLookup current = lookup;
        // Both a missing lookup and a null result yield the literal "NULL"; for example,
        // lookupString("x") with no lookup set returns "NULL".
        return (current == null || (value = current.lookup(id)) == null) ? "NULL" : value;
    }
}
