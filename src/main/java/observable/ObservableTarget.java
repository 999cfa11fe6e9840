package observable;

/**
 * A target whose changes are passed to rx.listener.Listener. L is the target's own type, so a
 * registry and its listeners see the same concrete type.
 */
public interface ObservableTarget<L extends ObservableTarget<L>> {
}
