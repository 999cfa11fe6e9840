/*
 * Result callback for a bridge call: onSuccess carries a nullable typed result, and onError
 * carries an integer code, an optional message and an optional Bundle of extra data. The companion
 * holds a shared string key constant.
 */
package app.bridge2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface BridgeCallback<T> {
    public static final Companion Companion = BridgeCallback.Companion.$$INSTANCE;

    void onError(int errorCode, @Nullable String errorMsg, @Nullable Bundle errorBundle);

    void onSuccess(@Nullable T result);

    public static final class Companion {
        @NotNull
        public static final String ERROR_USER_INFO = "errorUserInfo";
        public static final Companion $$INSTANCE = new Companion();
        public Companion() {
        }
    }
}
