package app.dispatch;

public interface Dispatcher {
    /**
     * No parameters or return value; any input must come from the implementer's own state.
     */
    void dispatch();
}
