package modal;

import log.KrnLog;

/**
 * A KRN page's modal events (shown, dismissed, asked to close, turned), written to the KRN log.
 */
public final class ModalEvents {

    public static final ModalEvents instance = new ModalEvents();

    private ModalEvents() {
    }

    public void notifyShow(String modal) {
        KrnLog.info("modal show: " + modal);
    }

    public void notifyDismiss(String modal) {
        KrnLog.info("modal dismiss: " + modal);
    }

    public void notifyRequestClose(String modal) {
        KrnLog.info("modal request close: " + modal);
    }

    public void notifyOrientationChange(String modal, String orientation) {
        KrnLog.info("modal orientation: " + modal + " " + orientation);
    }
}
