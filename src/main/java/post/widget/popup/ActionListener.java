/*
 * Single-callback interface for reacting to an action that takes no arguments.
 */
package post.widget.popup;

public interface ActionListener {
    void onAction();
}
