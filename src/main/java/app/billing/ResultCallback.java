/*
 * Callback that receives either a string result on success or a bare error signal.
 */
package app.billing;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onError();

    void onSuccess(@NotNull String str);
}
