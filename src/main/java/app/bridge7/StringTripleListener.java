/*
 * Callback that receives three strings together in a single call.
 */
package app.bridge7;

public interface StringTripleListener {
    void onStrings(String first, String second, String third);
}
