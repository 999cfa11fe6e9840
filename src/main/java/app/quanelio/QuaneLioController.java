package app.quanelio;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

/**
 * Magic webp controller
 */
public interface QuaneLioController {

  /**
   * Prepares the given data and yields a Boolean through t_2.
   */
  @NotNull
  t_2<Boolean> prepare(@NotNull QuaneLioData data);

  void onShown(@NotNull QuaneLioData data);

  void onDismissed(@NotNull QuaneLioData data);

  void clear();
}
