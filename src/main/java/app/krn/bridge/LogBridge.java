package app.krn.bridge;

import modal.ModalEvents;
import app.react.ModalEventListener;

/**
 * Relays modal events to ModalEvents.instance, passing the string through unchanged.
 */
public class LogBridge implements ModalEventListener {

    @Override
    public void onShow(String str) {
        ModalEvents.instance.notifyShow(str);
    }

    @Override
    public void onDismiss(String str) {
        ModalEvents.instance.notifyDismiss(str);
    }

    @Override
    public void onRequestClose(String str) {
        ModalEvents.instance.notifyRequestClose(str);
    }

    /**
     * Unlike the other events, this one passes null as the first argument.
     */
    @Override
    public void onOrientationChange(String str) {
        ModalEvents.instance.notifyOrientationChange(null, str);
    }

}
