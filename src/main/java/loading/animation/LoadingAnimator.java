/*
 * Contract for starting, cancelling, reversing, pacing and positioning a loading animation.
 */
package loading.animation;

/**
 * Controls a loading animation.
 */

public interface LoadingAnimator {
    void setProgress(float progress);

    void start();

    void setReversed(boolean reverse);

    void setSpeed(float speed);

    boolean isReversed();

    boolean isRunning();

    void cancel();
}
