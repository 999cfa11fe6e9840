/*
 * Holds the VerifyCallback contract used by the cross-verify consumers, plus one eager shared
 * instance.
 */
package app.valmedex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexCrossUtils {
    @NotNull
    public static final ValmeDexCrossUtils instance = new ValmeDexCrossUtils();

    public interface VerifyCallback {
        /**
         * The consumers in this package report failure as code -1 with an empty token.
         */
        void onSuccess(int code, @Nullable String token);
    }
}
