/*
 * Callback taking a non-null event name and an integer value.
 */
package app.callback4;

import org.jetbrains.annotations.NotNull;

public interface EventCallback {
  void onEvent(@NotNull String event, int value);
}
