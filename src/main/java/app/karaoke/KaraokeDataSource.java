/*
 * Read-only description of a karaoke song: its music, names, lyrics and scoring data. Its start,
 * end and duration are in milliseconds. It also has a hook to attach the song to an Intent.
 */
package app.karaoke;

import android.content.Intent;

import com.kuaishou.android.model.music.Music;
import com.kwai.components.feedmodel.feed.KaraokeScoreInfo;
import com.velbeno.gifshow.model.Lyrics;

public interface KaraokeDataSource {

    Music getMusic();

    String getSongName();

    String getArtistName();

    int getStartTimeMs();

    int getEndTimeMs();

    int getDurationMs();

    Lyrics getLyrics();

    boolean isScoringEnabled();

    KaraokeScoreInfo getScoreInfo();

    int getScoreCount();

    void attachToIntent(Intent intent);

}
