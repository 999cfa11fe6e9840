/*
 * Player callbacks for progress within a start and end range, for range changes, and for current
 * position queries.
 */
package app.player.callbacks;

public interface PlayerProgressCallback {
    void onProgressUpdate(int startProgress, int endProgress, float ratio);
    void onRangeChanged(int startProgress, int endProgress);

    long getCurrentPosition();
}
