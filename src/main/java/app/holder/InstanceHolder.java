/*
 * Stateless class whose only member is one eagerly created shared instance.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {

  @NotNull
  public static final InstanceHolder INSTANCE = new InstanceHolder();
}
