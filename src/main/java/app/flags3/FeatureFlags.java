/*
 * Holds one global static flag that stays false until some code sets it.
 */
package app.flags3;

public class FeatureFlags {
    public static boolean enabled;
}
