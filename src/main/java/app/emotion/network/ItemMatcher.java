/*
 * Single predicate deciding whether two ints and an item match.
 */
package app.emotion.network;

public interface ItemMatcher {

    boolean matches(int source, int target, Object item);
}
