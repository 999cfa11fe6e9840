/*
 * Callback for an offline package run: start, per-package success, failure message, completion.
 */
package offline;

import org.jetbrains.annotations.NotNull;

public interface OfflineCallback {

    void onStart();

    void onSuccess(@NotNull String hyId);

    void onFail(@NotNull String message);

    void onComplete();
}
