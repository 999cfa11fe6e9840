/*
 * Lets a caller ask whether a refresh is currently in progress.
 */
package refresh;

public interface Refreshable {
	boolean isRefreshing();
}
