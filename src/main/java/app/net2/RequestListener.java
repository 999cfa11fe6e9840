/*
 * Callback contract for a status code, for data becoming ready with a possible PlayerError, and
 * for updates to a source item at an index.
 */
package app.net2;

import player.multisource.PlayerError;
import player.multisource.SourceQueue;

public interface RequestListener {

    void onStatus(int status);

    void onDataReady(PlayerError error);

    void onUpdate(SourceQueue.SourceItem item, int index);

}
