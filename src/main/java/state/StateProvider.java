package state;

import kotlin.e_2;

import model.State;

import org.jetbrains.annotations.NotNull;

@e_2
public interface StateProvider {
  /**
   * Callers rely on a non-null State here.
   */
  @NotNull
  State getState();
}
