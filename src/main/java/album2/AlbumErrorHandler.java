/*
 * Contract for reporting failures: tagged logging, plain exception reports, and handling that is
 * given a Context.
 */
package album2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AlbumErrorHandler {


  void logError(@NotNull String tag, @NotNull String key, @NotNull Throwable err);

  void onException(@NotNull Throwable err);

  void handleError(@NotNull Throwable err, @NotNull Context context);


}
