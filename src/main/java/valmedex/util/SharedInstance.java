/*
 * Holds one shared instance in INSTANCE and has no other state or behaviour.
 */
package valmedex.util;

public final class SharedInstance {

    public static final SharedInstance INSTANCE = new SharedInstance();
}
