/*
 * Single-method contract for something that can be told to update itself.
 */
package app.camera3;

public interface Updatable {
    void update();
}
