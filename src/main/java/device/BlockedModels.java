/*
 * Device entries in the brand(model) form that DeviceMatcher.matchesDevice parses.
 */
package device;

public class BlockedModels {
    public final static String[] models = new String[]{
            "vivo(vivo Y66i)",
            "vivo(vivo Y66i A)"
    };
}
