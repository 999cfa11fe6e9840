package yoda.launch;

/**
 * Called with a page's launch model before the page starts; returns the model to launch with.
 */
public interface LaunchListener<T> {
    T apply(T model);
}
