package app.rn.view;

/**
 * Callback that takes a ViewEvent; the parameter uses the raw type.
 */
public interface EventDispatchListener {
    void onEventDispatch(ViewEvent viewEvent);
}
