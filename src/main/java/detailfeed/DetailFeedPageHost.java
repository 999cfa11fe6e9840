package detailfeed;

/** Told how long a feed video played, with extra info for the playback log. */
public interface DetailFeedPageHost {
    void report(long duration, String extra);
}
