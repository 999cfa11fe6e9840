/*
 * Empty marker interface for the extra data that PlayerConfig returns.
 */
package playerui;

public interface PlayerExtra {

}
