/*
 * Gson type token that keeps the List<String> element type at runtime.
 */
package app.config9;

public final class BundleIdListType extends com.google.gson.reflect.TypeToken<java.util.List<String>> {
}
