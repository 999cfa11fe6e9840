/*
 * Minimal Destroyable whose destroy() only sets a public flag that callers can inspect.
 */
package app.destroyable;

public class DestroyableImpl implements Destroyable {
    public boolean destroyed;

    @Override
    public void destroy() {
        destroyed = true;
    }
}
