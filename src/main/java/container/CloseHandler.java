package container;

/** Handles a request to close a KRN container, e.g. a back press; true when it was handled. */
public interface CloseHandler {
    boolean onBackPressed(boolean fromUser);
}
