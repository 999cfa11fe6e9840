/*
 * Serializable value object for one pick, read from snake_case JSON keys: a social media type, a
 * content id and URL, a landing type, landing URL, URL scheme and content id, and a platform user
 * id. equals, hashCode and toString all cover the same eight fields in the same order, so two
 * instances that compare equal also hash alike and print alike. Each of these three methods first
 * checks PatchProxy and returns its value when the proxy handles the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexPickData implements Serializable {

    /**
     * Both int fields default to 0 when their keys are missing, and all string fields default to
     * null; the class has no explicit constructor.
     */
    @com.google.gson.annotations.SerializedName("social_media_type")
    public int mediaType;

    @com.google.gson.annotations.SerializedName("social_media_content_id")
    @Nullable
    public String contentId;

    @com.google.gson.annotations.SerializedName("social_media_content_url")
    @Nullable
    public String contentUrl;


    @com.google.gson.annotations.SerializedName("valmedex_landing_type")
    public int landingType;

    @com.google.gson.annotations.SerializedName("valmedex_landing_url")
    @Nullable
    public String landingUrl;


    @com.google.gson.annotations.SerializedName("valmedex_landing_url_scheme")
    @Nullable
    public String landingUrlScheme;

    @com.google.gson.annotations.SerializedName("valmedex_landing_content_id")
    @Nullable
    public String landingContentId;


    @com.google.gson.annotations.SerializedName("platform_user_id")
    @Nullable
    public String userId;


    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ValmeDexPickData.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ValmeDexPickData)) {
            return false;
        }
        ValmeDexPickData valmeDexPickData = (ValmeDexPickData) obj;
        // Fields are compared in declaration order, and the first difference returns false;
        // Objects.equals treats two nulls as equal, so fields that are null on both sides match.
        if (this.mediaType != valmeDexPickData.mediaType) {
            return false;
        }
        if (!Objects.equals(this.contentId, valmeDexPickData.contentId)) {
            return false;
        }
        if (!Objects.equals(this.contentUrl, valmeDexPickData.contentUrl)) {
            return false;
        }
        if (this.landingType != valmeDexPickData.landingType) {
            return false;
        }
        if (!Objects.equals(this.landingUrl, valmeDexPickData.landingUrl)) {
            return false;
        }
        if (!Objects.equals(this.landingUrlScheme, valmeDexPickData.landingUrlScheme)) {
            return false;
        }
        if (!Objects.equals(this.landingContentId, valmeDexPickData.landingContentId)) {
            return false;
        }
        if (!Objects.equals(this.userId, valmeDexPickData.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ValmeDexPickData.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Builds the usual 31-based polynomial over mediaType, contentId, contentUrl, landingType,
        // landingUrl, landingUrlScheme, landingContentId and userId, with null strings counting as
        // 0 and int overflow wrapping. Example: only userId "a" set gives 97, only
        // landingContentId "a" set gives 97*31 = 3007, and all fields null or zero give 0.
        int mediaTypeHash = Integer.hashCode(this.mediaType) * 31;
        String contentId = this.contentId;
        int userIdHash = 0;
        int contentIdHash = (mediaTypeHash + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String contentUrl = this.contentUrl;
        int landingTypeHash = (Integer.hashCode(this.landingType) + ((contentIdHash + (contentUrl == null ? 0 : contentUrl.hashCode())) * 31)) * 31;
        String landingUrl = this.landingUrl;
        int landingUrlHash = (landingTypeHash + (landingUrl == null ? 0 : landingUrl.hashCode())) * 31;
        String landingUrlScheme = this.landingUrlScheme;
        int landingUrlSchemeHash = (landingUrlHash + (landingUrlScheme == null ? 0 : landingUrlScheme.hashCode())) * 31;
        String landingContentId = this.landingContentId;
        int landingContentIdHash = (landingUrlSchemeHash + (landingContentId == null ? 0 : landingContentId.hashCode())) * 31;
        String userId = this.userId;
        if (userId != null) {
            userIdHash = userId.hashCode();
        }
        return landingContentIdHash + userIdHash;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ValmeDexPickData.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Prints null fields as the word null, for example ValmeDexPickData(mediaType=0,
        // contentId=null, ...).
        return "ValmeDexPickData(mediaType=" + this.mediaType + ", contentId=" + this.contentId + ", contentUrl=" + this.contentUrl + ", landingType=" + this.landingType + ", landingUrl=" + this.landingUrl + ", landingUrlScheme=" + this.landingUrlScheme + ", landingContentId=" + this.landingContentId + ", userId=" + this.userId + ')';
    }
}
