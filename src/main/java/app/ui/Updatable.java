/*
 * One-method contract: update takes no arguments and returns nothing.
 */
package app.ui;

public interface Updatable {
    void update();
}
