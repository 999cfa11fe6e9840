/*
 * Holds one lifecycle rule read from JSON through Gson: the page path pattern, the accepted states
 * and optional front paths, plus the owning item id that the trigger sets later. fromJson builds
 * it from the "pageLifeCycle" member, and matchesStatus with containsStatus decides whether an
 * event state is accepted.
 */
package flywheel.lifecycle;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.util.List;

import json.JsonSerializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class LifeCycleTriggerConfig {

    @SerializedName("frontPaths")
    public List<String> mFrontPath;

    @SerializedName("isTriggerWhenResponse")
    public boolean mIsTriggerWhenResponse;

    @SerializedName("path")
    public String mPath;

    @SerializedName("negativeStatus")
    public String mNegativeStatus;

    @SerializedName("status")
    public String mStatus;

    /**
     * transient keeps the id out of Gson; it is assigned when the rule is added to a trigger.
     */
    public transient String itemId;

    /**
     * Returns null when the member is missing or malformed, so callers treat both as no rule.
     */
    public static LifeCycleTriggerConfig fromJson(JsonObject jsonObject) {
        JsonElement element = jsonObject.get("pageLifeCycle");
        if (element == null) {
            return null;
        }
        try {
            return JsonSerializer.GSON.fromJson(element, LifeCycleTriggerConfig.class);
        }
        catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * An empty or missing status list accepts no state.
     */
    public boolean matchesStatus(String status) {
        if (!TextUtils.isEmpty(this.mStatus)) {
            return containsStatus(status, this.mStatus);
        }
        return false;
    }

    // statuses holds alternatives separated by '|'
    public static boolean containsStatus(String status, String statuses) {
        if (statuses == null) {
            return false;
        }
        // split takes a regex, hence the escaped bar; "resume|pause" yields two parts, and "pause"
        // matches the second.
        String[] parts = statuses.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            if (TextUtils.equals(status, parts[i])) {
                return true;
            }
        }
        return false;
    }
}
