/*
 * Describes one post-event rule read from JSON: the event name it waits for and a payload
 * condition string, which getCondition returns to satisfy the ConditionConfig contract.
 */
package flywheel.event;

import com.google.gson.JsonSyntaxException;

import app.flywheel.condition.ConditionConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import json.JsonSerializer;

public class PostEventConfig extends ConditionConfig {
    @SerializedName("checkPayLoads")
    public String mCheckPayLoads;

    @SerializedName("eventName")
    public String mEventName;

    /**
     * Transient, so Gson neither reads nor writes it; PostEventTrigger.register fills it with the
     * owning item id.
     */
    public transient String itemId;

    @Override
    public String getCondition() {
        return this.mCheckPayLoads;
    }

    /**
     * Returns null when there is no postEvent member or Gson rejects its syntax, so callers treat
     * null as no rule.
     */
    public static PostEventConfig parse(JsonObject jsonObject) {
        JsonElement filters = jsonObject.get("postEvent");
        if (filters == null) {
            return null;
        }
        try {
            return JsonSerializer.INSTANCE.fromJson(filters, PostEventConfig.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
