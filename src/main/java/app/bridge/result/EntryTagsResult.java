/*
 * Gson-mapped, serializable result carrying an integer result code, which defaults to 0, and a
 * nested data object that holds a list of entry tags.
 */
package app.bridge.result;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EntryTagsResult implements Serializable {
    public static class EntryTags implements Serializable {
        /**
         * Each list element is a JSON object kept as raw JsonElement values keyed by field name,
         * so the caller decides how to read each tag; the JSON key is the singular entryTag.
         */
        @SerializedName("entryTag")
        public List<Map<String, com.google.gson.JsonElement>> entryTags;
    }

    @SerializedName("result")
    public int result = 0;
    @SerializedName("data")
    public EntryTags data;
}
