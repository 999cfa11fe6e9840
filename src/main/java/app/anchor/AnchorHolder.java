/*
 * Lets callers read an object's anchor state, replace it, and fetch a default one.
 */
package app.anchor;

public interface AnchorHolder {
    AnchorState getAnchor();

    AnchorState getDefaultAnchor();

    void setAnchor(final AnchorState state);
}
