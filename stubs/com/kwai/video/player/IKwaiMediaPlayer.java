// Stands in for the kernel player interface of the maker's video player SDK (com.kwai.video.player),
// which no registry serves: the native player that decodes. Here it is only the player handed to
// IMediaPlayer listeners.
package com.kwai.video.player;

public interface IKwaiMediaPlayer extends IMediaPlayer {
}
