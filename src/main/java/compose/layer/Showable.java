/*
 * A contract for something that can be shown and hidden.
 */
package compose.layer;

public interface Showable {
    void show();

    void hide();
}
