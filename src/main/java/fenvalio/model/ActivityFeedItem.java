/*
 * Carries one activity entry as ten flat values: a non-null id, title and subtitle; nullable cover
 * URL, status, type, show-tag text, show-tag icon and href; and a long contributeEnd. The
 * constructor stores each argument unchanged, and getters expose a subset of the fields. equals,
 * hashCode and toString each cover all ten fields in constructor order. Unlike the neighbouring
 * model classes it has no serializer, so in this code instances are built directly through the
 * constructor.
 */
package fenvalio.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityFeedItem {
    public static final int STABLE = 0;
    @Nullable
    public final String coverUrl;
    public final long contributeEnd;
    @Nullable
    public final String href;
    @NotNull
    public final String id;
    @Nullable
    public final String showTagsIcon;
    @Nullable
    public final String showTagsText;
    @Nullable
    public final String status;
    @NotNull
    public final String subtitle;
    @NotNull
    public final String title;
    @Nullable
    public final String type;

    @Nullable
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @Nullable
    public final String getHref() {
        return this.href;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * The argument order differs from the field declaration order. Callers pass values by position
     * as id, title, subtitle, coverUrl, status, type, contributeEnd, showTagsText, showTagsIcon,
     * href. Several adjacent parameters share the String type, so swapping two of them still
     * compiles.
     */
    public ActivityFeedItem(@NotNull String id, @NotNull String title, @NotNull String subtitle, @Nullable String coverUrl, @Nullable String status, @Nullable String type, long contributeEnd, @Nullable String showTagsText, @Nullable String showTagsIcon, @Nullable String href) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.status = status;
        this.type = type;
        this.contributeEnd = contributeEnd;
        this.showTagsText = showTagsText;
        this.showTagsIcon = showTagsIcon;
        this.href = href;
    }

    /**
     * Two items are equal only when every field matches; nullable strings use null-tolerant
     * equality, so two nulls match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityFeedItem)) {
            return false;
        }
        ActivityFeedItem activityFeedItem = (ActivityFeedItem) obj;
        if (!Intrinsics.areEqual(this.id, activityFeedItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, activityFeedItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, activityFeedItem.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, activityFeedItem.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, activityFeedItem.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, activityFeedItem.type)) {
            return false;
        }
        if (this.contributeEnd != activityFeedItem.contributeEnd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTagsText, activityFeedItem.showTagsText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTagsIcon, activityFeedItem.showTagsIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.href, activityFeedItem.href)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in constructor order, starting with the non-null id,
     * title and subtitle. Each nullable string contributes 0 when null, and contributeEnd goes
     * through Long.hashCode. Because it uses the same fields as equals, equal items hash alike.
     */
    @Override
    public int hashCode() {
        int baseHash = ((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31;
        String coverUrl = this.coverUrl;
        int hrefHash = 0;
        int hashCode = (baseHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String status = this.status;
        int hashCode2 = (hashCode + (status == null ? 0 : status.hashCode())) * 31;
        String type = this.type;
        int hashCode3 = ((((hashCode2 + (type == null ? 0 : type.hashCode())) * 31) + Long.hashCode(this.contributeEnd))) * 31;
        String showTagsText = this.showTagsText;
        int hashCode4 = (hashCode3 + (showTagsText == null ? 0 : showTagsText.hashCode())) * 31;
        String showTagsIcon = this.showTagsIcon;
        int hashCode5 = (hashCode4 + (showTagsIcon == null ? 0 : showTagsIcon.hashCode())) * 31;
        String href = this.href;
        if (href != null) {
            hrefHash = href.hashCode();
        }
        return hashCode5 + hrefHash;
    }

    @NotNull
    @Override
    public String toString() {
        return "ActivityFeedItem(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", coverUrl=" + this.coverUrl + ", status=" + this.status + ", type=" + this.type + ", contributeEnd=" + this.contributeEnd + ", showTagsText=" + this.showTagsText + ", showTagsIcon=" + this.showTagsIcon + ", href=" + this.href + ")";
    }
}
