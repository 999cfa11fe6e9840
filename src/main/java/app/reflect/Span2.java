/*
 * Holds a nullable count, minimum and maximum indexes, and an index list.
 */
package app.reflect;

import java.util.List;

public class Span2 {
    public Integer count;
    public int minIndex;
    public int maxIndex;
    public List<Integer> indexes;
}
