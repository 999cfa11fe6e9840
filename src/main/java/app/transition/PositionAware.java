/*
 * A target implementing this gets the source's position before its snapshot is taken.
 */
package app.transition;

public interface PositionAware {
    void setPosition(int position);
}
