/*
 * Adapts ImageUrlProperties to Runnable, so its update can be handed to anything that takes a
 * Runnable.
 */
package app.rn.view;

public class ViewUpdateRunnable implements Runnable {
    public final ImageUrlProperties target;

    public ViewUpdateRunnable(ImageUrlProperties imageUrlProperties) {
        this.target = imageUrlProperties;
    }

    @Override
    public void run() {
        this.target.update();
    }
}
