// Stands in for the video-info helper of the maker's player SDK, which no registry serves: the
// host app hands it the provider of video info and the application context. The SDK code that
// would read them is not part of this build; they are only kept.
package videoinfo;

import android.content.Context;

public final class VideoInfoHelper {

    /** Supplies video info to the helper. */
    public interface Provider {
    }

    public static volatile Provider provider;
    public static volatile Context context;

    private VideoInfoHelper() {
    }
}
