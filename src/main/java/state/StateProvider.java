/*
 * Single-method source of the current State, declared never to return null.
 */
package state;

import kotlin.Metadata;

import app.states.State;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface StateProvider {
  @NotNull
  State getState();
}
