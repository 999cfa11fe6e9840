package scroll.state;

/**
 * How a layout node places its children: the row, column and box layouts each hand their node
 * one of these.
 */
public interface LayoutPolicy {
}
