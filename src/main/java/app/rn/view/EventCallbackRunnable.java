/*
 * Adapts an ImageUrlProperties.EventCallback to Runnable, so that each run calls the callback's
 * invoke.
 */
package app.rn.view;

public class EventCallbackRunnable implements Runnable {
    public final ImageUrlProperties.EventCallback target;

    public EventCallbackRunnable(ImageUrlProperties.EventCallback callback) {
        this.target = callback;
    }

    @Override
    public void run() {
        this.target.invoke();
    }
}
