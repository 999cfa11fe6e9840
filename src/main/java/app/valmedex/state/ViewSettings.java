/*
 * Mutable holder of a count and an enabled flag.
 */
package app.valmedex.state;

public final class ViewSettings {
    public int count;
    public boolean enabled;

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setCount(int value) {
        count = value;
    }
}
