/*
 * Receives two non-null strings together in a single call.
 */
package app.download.callback;

public interface PairResultCallback {
    void onPair(@androidx.annotation.NonNull String first, @androidx.annotation.NonNull String second);
}
