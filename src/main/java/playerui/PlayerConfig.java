/*
 * Player configuration contract whose only member returns a PlayerExtra.
 */
package playerui;

public interface PlayerConfig {

    public PlayerExtra getExtra();
}
