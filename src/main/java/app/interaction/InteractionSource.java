package app.interaction;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Represent sources of [Interaction]s, which represent different 'states' a component can be in.
 */
public interface InteractionSource {
  /**
   * [Flow] of [Interaction]s, which represent different 'states' a component can be in.
   */
  @NotNull
  Flow<Interaction> interactions();
}
