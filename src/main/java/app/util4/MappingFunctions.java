/*
 * Exposes the string-to-Boolean mapper b_2.a as a shared static field.
 */
package app.util4;

import aegon.chrome.base.b_2;

public class MappingFunctions {
    public static Mapper<String, Boolean> stringToBoolean = b_2.a;
}
