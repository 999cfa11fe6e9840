/*
 * Holds EMPTY, a public static String field that is not final.
 */
package app.util6;

public class Defaults {
    public static String EMPTY = "";

}
