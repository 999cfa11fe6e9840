/*
 * Single-method contract for anything that can be asked to return to its top.
 */
package app.fragment2;

public interface Scrollable {

    void scrollToTop();
}
