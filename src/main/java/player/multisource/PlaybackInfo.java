/*
 * Mutable holder passed to PlayerFactory when players are created; its fields start at 0 and
 * false.
 */
package player.multisource;

/**
 * 播放状态信息
 */
public class PlaybackInfo {
    public long timeMs;

    public int position;

    public boolean prepared;
}
