/*
 * Both fields are final and set once, and hashCode uses the same two fields that equals compares,
 * so equal entries hash alike.
 */
package camera2;

import androidx.annotation.NonNull;

/**
 * Value implementation of {@link OmniEditorPresenter.OutputEntry}: an index paired with its
 * surface; two entries are equal when both parts are equal.
 */
final class OutputEntryImpl extends OmniEditorPresenter.OutputEntry {

    private final int index;

    private final OmniEditorPresenter surface;

    OutputEntryImpl(int index, OmniEditorPresenter surface) {
        this.index = index;
        // The null check keeps surface non-null, so equals, hashCode and toString use it without
        // checks.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @NonNull
    @Override
    public OmniEditorPresenter getSurface() {
        return surface;
    }

    @Override
    public String toString() {
        return "OutputEntry{index=" + index + ", surface=" + surface + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OmniEditorPresenter.OutputEntry) {
            OmniEditorPresenter.OutputEntry that = (OmniEditorPresenter.OutputEntry) o;
            // Accepts any OutputEntry implementation, comparing through its getters.
            return index == that.getIndex() && surface.equals(that.getSurface());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Spreads the index with the constant 1000003 before the XOR with the surface hash; int
        // overflow just wraps.
        return (index ^ 1000003) * 1000003 ^ surface.hashCode();
    }
}
