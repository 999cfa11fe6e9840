/*
 * One-method contract: release takes no arguments and returns nothing.
 */
package app.ui;

public interface Releasable {

    void release();
}
