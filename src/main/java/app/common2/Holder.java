/*
 * Holds one static, publicly writable Holder slot that starts out null.
 */
package app.common2;

public class Holder {
  public static Holder instance = null;
}
