/*
 * Registry of three player creators, for video, audio and sound, chosen by an integer type.
 * Creators are registered with setCustomMediaPlayer and players are then built by id with
 * getCustomMediaPlayer. Both methods lock the class object, so a creator cannot be replaced while
 * a player is being built; hasCreator reads the fields without that lock.
 */
package org.wysaid.nativePort;

public class CGECustomMediaPlayerFactory {
    public static CGECustomMediaPlayerFactory instance = null;

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists.
     */
    public static CGECustomMediaPlayerFactory instance() {
        if (instance == null) {
            synchronized (CGECustomMediaPlayerFactory.class) {
                if (instance == null) {
                    instance = new CGECustomMediaPlayerFactory();
                }
            }
        }

        return instance;
    }

    // player types: 0 = video, 1 = audio, 2 = sound
    public CGEMediaPlayerInterface getCustomMediaPlayer(int playerType, String playerId) {
        // Same monitor as instance() and setCustomMediaPlayer, so the creator runs under the lock
        // and registration waits until it returns.
        synchronized (CGECustomMediaPlayerFactory.class) {
            CGEMediaPlayerInterface player = null;

            // Unknown types, including 3, yield null, as does a type whose creator is unset; e.g.
            // getCustomMediaPlayer(1, id) with only a video creator registered returns null.
            switch (playerType) {
                case 0:
                    if (this.m_videoPlayerCreator != null) {
                        player = this.m_videoPlayerCreator.create(playerId);
                    }

                    break;

                case 1:
                    if (this.m_audioPlayerCreator != null) {
                        player = this.m_audioPlayerCreator.create(playerId);
                    }

                    break;

                case 2:
                    if (this.m_soundPlayerCreator != null) {
                        player = this.m_soundPlayerCreator.create(playerId);
                    }

                    break;
            }

            return player;
        }
    }

    /**
     * Same type mapping as getCustomMediaPlayer; false for any other value, including 3.
     */
    public boolean hasCreator(int playerType) {
        switch (playerType) {
            case 0:
                return this.m_videoPlayerCreator != null;

            case 1:
                return this.m_audioPlayerCreator != null;

            case 2:
                return this.m_soundPlayerCreator != null;

            default:
                break;
        }

        return false;
    }

    // type 3 sets the same creator for all player types
    public void setCustomMediaPlayer(int playerType, CGECreateMediaPlayerInterface creator) {
        synchronized (CGECustomMediaPlayerFactory.class) {
            switch (playerType) {
                // e.g. setCustomMediaPlayer(3, c) makes hasCreator true for 0, 1 and 2, while
                // passing null with 3 clears all three.
                case 3:
                    this.m_audioPlayerCreator = creator;
                    m_soundPlayerCreator = creator;
                    m_videoPlayerCreator = creator;
                    break;

                case 1:
                    this.m_audioPlayerCreator = creator;
                    break;

                case 0:
                    m_videoPlayerCreator = creator;
                    break;

                case 2:
                    this.m_soundPlayerCreator = creator;
                    break;

                // Any other type is ignored without error.
                default:
                    break;
            }
        }
    }

    /**
     * Public fields, so assigning them directly bypasses the lock taken by setCustomMediaPlayer.
     */
    public CGECreateMediaPlayerInterface m_videoPlayerCreator = null;
    public CGECreateMediaPlayerInterface m_audioPlayerCreator = null;
    public CGECreateMediaPlayerInterface m_soundPlayerCreator = null;
}
