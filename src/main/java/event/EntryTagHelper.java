package event;

import android.app.Activity;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log's entry tags (where the user came into a page from) that pages set, and that the
 * bridge answers a page that asks for them.
 */
public class EntryTagHelper {
    /** The tags set so far, oldest first. */
    public static final List<Map<String, JsonElement>> TAGS = new CopyOnWriteArrayList<>();

    /** The entry tags a page of the business type sees; one from an embedded page sees the same. */
    public List<Map<String, JsonElement>> getEntryTags(Activity activity, String bizType, boolean fromHost) {
        return new ArrayList<>(TAGS);
    }
}
