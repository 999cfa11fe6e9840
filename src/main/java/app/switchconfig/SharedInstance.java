/*
 * Holds one eagerly created shared instance; the class has no state or behavior.
 */
package app.switchconfig;

public final class SharedInstance {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
