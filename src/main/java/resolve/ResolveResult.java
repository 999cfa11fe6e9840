/*
 * Immutable outcome of a resolver call: a success flag, an integer code and an optional message,
 * read by ResolverChain through isSuccess.
 */
package resolve;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class ResolveResult {
    public final boolean success;
    public final int code;

    @Nullable
    public final String message;

    public final boolean isSuccess() {
        return this.success;
    }

    public ResolveResult(boolean success, int code, @Nullable String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    // Default-argument constructor: bit 2 of the mask selects the default code 201.
    public ResolveResult(boolean success, int code, String message, int mask, DefaultConstructorMarker marker) {
        // The message argument is dropped, so results built this way always carry a null message.
        this(success, (mask & 2) != 0 ? 201 : code, (String) null);
    }

}
