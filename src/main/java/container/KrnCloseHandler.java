package container;

/** Asked before a KRN page closes; true means it handled the close and the page stays. */
public interface KrnCloseHandler {
    boolean onCloseRequest(boolean animated);
}
