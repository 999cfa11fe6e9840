/*
 * Callback pair for one outcome: success carries data and its type, failure carries a code and
 * message.
 */
package krn.callback;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onSuccess(@NotNull String data, @NotNull String type);
    void onFailure(int errorCode, @NotNull String message);
}
