/*
 * Two global static flags; only enabled is volatile for cross-thread visibility.
 */
package app.flags2;

public class FeatureFlags {

    public static boolean ready;
    public static volatile boolean enabled;

}
