package app.quanelio;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Magic webp controller
 */
public interface QuaneLioController {

  /**
   * Prepares the given data and yields a Boolean through an Observable.
   */
  @NotNull
  Observable<Boolean> prepare(@NotNull QuaneLioData data);

  void onShown(@NotNull QuaneLioData data);

  void onDismissed(@NotNull QuaneLioData data);

  void clear();
}
