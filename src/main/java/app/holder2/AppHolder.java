/*
 * Exposes one public static AppHolder field for shared access; it starts out null.
 */
package app.holder2;

public class AppHolder {
    public static AppHolder instance;
}
