/*
 * One-method contract that click and URL handlers call to close the panel.
 */
package app.recycler.layout;

@kotlin.Metadata
public interface Dismissable {
    void dismiss();
}
