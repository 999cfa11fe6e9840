/*
 * Callback interface reporting progress as a current amount and a total.
 */
package app.format;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
