package app.search;

import org.jetbrains.annotations.NotNull;

public interface HistorySelectListener {
  /**
   * Receives the chosen history entry's value, which is never null.
   */
  void onHistorySelected(@NotNull String value);
}
