/*
 * Offers one shared Defaults instance through the DEFAULT constant.
 */
package app.payment.network;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
  @NotNull
  public static final Defaults DEFAULT = new Defaults();
}
