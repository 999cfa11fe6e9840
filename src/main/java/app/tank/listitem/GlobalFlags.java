/*
 * Holds one process-wide static switch, enabled, which starts false.
 */
package app.tank.listitem;

public final class GlobalFlags {
   public static boolean enabled;
   public static final GlobalFlags INSTANCE = new GlobalFlags();

}
