/*
 * Callback that builds a media player for the given player id.
 */
package org.wysaid.nativePort;

public interface CGECreateMediaPlayerInterface {
    public CGEMediaPlayerInterface create(String playerId);
}
