/*
 * Shared RxJava error consumer that casts each value to Throwable and does nothing else with it.
 */
package card.anim;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        // Errors are ignored.
        Throwable throwable = (Throwable) o;
    }
}
