/*
 * Host given to ActionLiveData; its class name appears in registration errors.
 */
package app.action2;

public interface Cancelable {
    void cancel();

}
