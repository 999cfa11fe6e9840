/*
 * A shared no-op Action, passed as the completion callback of an RxJava subscription.
 */
package valmedex.soltarex.item;

public final class EmptyRunnable implements io.reactivex.functions.Action {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
