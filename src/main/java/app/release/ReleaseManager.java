/*
 * Defines the release contract and lazily hands out one shared manager, which defaults to the
 * handler-based one.
 */
package app.release;

public abstract class ReleaseManager
{
    /**
     * Public, so a manager assigned here before the first getInstance call is the one returned.
     */
    public static ReleaseManager instance;

    public static synchronized ReleaseManager getInstance() {
        if (instance == null) {
            instance = new HandlerReleaseManager();
        }
        return instance;
    }

    public interface Releasable {
        void release();
    }

    public abstract void register(Releasable releasable);
    public abstract void unregister(Releasable releasable);
}
