/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.holder3;

public final class Holder {
  public final static Holder INSTANCE = new Holder();
}
