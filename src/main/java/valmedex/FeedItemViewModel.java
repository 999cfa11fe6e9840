/*
 * Holds the state that one feed item is bound with: its work data, where the feed came from, page
 * ids, track type, entry source, position, cursor and a child comment model. It registers
 * UserContext as an intent type. Its entry source getter falls back to the track type's value.
 */
package valmedex;

import app.valmedex.component.BaseViewModel;
import app.valmedex.user.UserContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedItemViewModel extends BaseViewModel {

    @Nullable
    public ValmeDexSkitWorkMixData workMixData;

    @NotNull
    public ValmeDexFeedFromType fromType;

    @Nullable
    public String pageId;

    @Nullable
    public String subPageId;

    @NotNull
    public ValmeDexFeedTrackType trackType;

    @NotNull
    public String entrySource;

    public int position;

    public int cursor;

    @NotNull
    public SkitDetailComponent.DetailModel commentState;

    public FeedItemViewModel() {
        // If the proxy handles construction, none of the defaults below are assigned, and the
        // fields keep Java's defaults of null and zero.
        if (PatchProxy.applyVoid(this, FeedItemViewModel.class, "1")) {
            return;
        }
        registerIntentType(UserContext.class);
        this.fromType = ValmeDexFeedFromType.NONE;
        this.trackType = ValmeDexFeedTrackType.NONE;
        this.entrySource = "";
        this.position = -1;
        // The comment model is registered as a child through addChild, and the value addChild
        // returns is what getCommentState hands out.
        this.commentState = addChild(new SkitDetailComponent.DetailModel());
    }

    @NotNull
    public final SkitDetailComponent.DetailModel getCommentState() {
        return this.commentState;
    }

    // Falls back to the track type's value when no entry source was set.
    @NotNull
    public final String getEntrySource() {
        Object obj = PatchProxy.apply(this, FeedItemViewModel.class, "6");
        if (obj != PatchProxyResult.class) {
            return (String) obj;
        }
        String str = this.entrySource;
        // Example: with entrySource left at its default "" and a track type whose value is v, this
        // returns v. Any non-empty source is returned as it is.
        if (str.length() == 0) {
            return this.trackType.getValue();
        }
        return str;
    }

    @Nullable
    public final String getPageId() {
        return this.pageId;
    }

    @Nullable
    public final String getSubPageId() {
        return this.subPageId;
    }

    @NotNull
    public final ValmeDexFeedTrackType getTrackType() {
        return this.trackType;
    }

    @Nullable
    public final ValmeDexSkitWorkMixData getWorkMixData() {
        return this.workMixData;
    }
}
