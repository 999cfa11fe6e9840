/*
 * Callback that receives a non-null text reason when an error occurs.
 */
package app.http;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {

    void onError(@NotNull String reason);

}
