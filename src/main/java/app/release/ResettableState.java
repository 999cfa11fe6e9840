/*
 * Holds a count, a limit and a flag; every new instance starts from reset (inactive, limit 4,
 * count 0), and resetCount clears only the count.
 */
package app.release;

public class ResettableState
{
    public int count;
    public int limit;
    public boolean active;

    public void reset() {
        active = false;
        limit = 0x4;
        resetCount();
    }

    public void resetCount() {
        count = 0;
    }

    public ResettableState() {
        reset();
    }
}
