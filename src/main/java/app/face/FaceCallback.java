/*
 * Callback told when face authentication starts, and on error with an int and a string.
 */
package app.face;

public interface FaceCallback {
    void onAuthStart();

    void onAuthError(int i, String str);
}
