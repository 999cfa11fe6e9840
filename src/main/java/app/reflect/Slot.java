/*
 * Holds a start and an end, a kind code and two untyped values.
 */
package app.reflect;

public class Slot {
    public int start;
    public int end;
    public int kind;
    public Object first;
    public Object second;
}
