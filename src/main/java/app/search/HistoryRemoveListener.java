package app.search;

import org.jetbrains.annotations.NotNull;

public interface HistoryRemoveListener {
  /**
   * Receives the value of the history entry being removed, which is never null.
   */
  void onHistoryRemoved(@NotNull String value);
}
