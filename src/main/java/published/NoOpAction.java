/*
 * Singleton Rx Action whose run method does nothing.
 */
package published;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // functions.Action
    public final void run() {
    }
}
