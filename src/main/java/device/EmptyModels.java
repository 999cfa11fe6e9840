/*
 * An empty list, for which DeviceMatcher.matchesDevice always returns false.
 */
package device;

public class EmptyModels {
    public final static String[] models = new String[]{};
}
