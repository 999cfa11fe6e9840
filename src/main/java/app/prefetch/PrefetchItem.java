/*
 * Plain mutable data holder for one prefetch entry: media identity, URLs, display size, playback
 * flags and the PrefetchTaskMode. No field is checked or given a default.
 */
package app.prefetch;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;

import java.util.List;

public class PrefetchItem {
    public String photoId;

    public String userName;

    public String caption;

    public String coverUrl;

    public String playUrl;

    public List<String> urls;

    public String tag;

    public boolean preload;

    public boolean autoPlay;

    public int offset;

    public int duration;

    public int width;

    public int height;

    public double ratio;

    public long timestamp;

    public PrefetchTaskMode mode;

    public String author;

    public int position;

    public boolean muted;

    @Override
    @androidx.annotation.NonNull
    public String toString() {
        // Only four fields appear in the text, and null strings print as "null". For example,
        // photoId "p1" with offset 3 and no names gives "photoId = p1, offset = 3, userName =
        // null, caption = null".
        return "photoId = " + photoId + ", offset = " + offset +
                ", userName = " + userName + ", caption = " + caption;
    }
}
