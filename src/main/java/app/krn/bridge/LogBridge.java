/*
 * Relays modal lifecycle and orientation callbacks to the shared ModalEvents instance, passing
 * each modal identifier through unchanged; orientation changes pass null where a modal would go.
 */
package app.krn.bridge;

import modal.ModalEvents;
import app.react.ModalEventListener;

public class LogBridge implements ModalEventListener {

    @Override
    public void onShow(String modal) {
        ModalEvents.instance.notifyShow(modal);
    }

    @Override
    public void onDismiss(String modal) {
        ModalEvents.instance.notifyDismiss(modal);
    }

    @Override
    public void onRequestClose(String modal) {
        ModalEvents.instance.notifyRequestClose(modal);
    }

    @Override
    public void onOrientationChange(String orientation) {
        ModalEvents.instance.notifyOrientationChange(null, orientation);
    }

}
