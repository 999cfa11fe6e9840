/*
 * Maps a feed track type to the page name used for it, grouping several types under one name.
 */
package valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FeedTrackTypeNameKt {
    @NotNull
    public static final String toTrackName(@NotNull ValmeDexFeedTrackType valmeDexFeedTrackType) {

        Object result = PatchProxy.applyOneRefs(valmeDexFeedTrackType, null, FeedTrackTypeNameKt.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        Intrinsics.checkNotNullParameter(valmeDexFeedTrackType, "<this>");
        // The null check above fails first, with the name <this>, so a null never reaches the
        // switch. Every unlisted type, such as NONE, falls to FEEDS.
        switch (valmeDexFeedTrackType) {
            case EXPLORE_FOLLOW:
                return "FOLLOWED_WORKS";
            case MY_PUBILSH:
            case MY_LIKE:
            case ASSET_DETAIL:
            case HISTORY_UPLOAD:
                return "PROFILE";
            case SEARCH_RESULT_ALL:
            case SEARCH_RESULT_MATERIAL:
            case SEARCH_RESULT_SKIT:
            case SEARCH_RESULT_USER:
                return "SEARCH";
            case OPERATIONS_ACTIVITY:
                return "FEED_ACTIVITY";
            default:
                return "FEEDS";
        }
    }
}
