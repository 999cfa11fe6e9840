/*
 * Holds one eagerly created, shared instance in the static field element.
 */
package singleton;

public final class Singleton2 {
  public static final Singleton2 element = new Singleton2();
}
