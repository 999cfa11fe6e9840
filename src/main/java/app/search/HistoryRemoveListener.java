package app.search;

import org.jetbrains.annotations.NotNull;

public interface HistoryRemoveListener {
  /**
   * Receives the id of the search tab that was selected, which is never null.
   */
  void onSearchTabSelected(@NotNull String value);
}
