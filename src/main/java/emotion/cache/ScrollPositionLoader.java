/*
 * Parses the scroll positions stored in CacheStorage as a JSON array into a list of ScrollPosition
 * objects, the element type ScrollPositionConsumer accepts. Null or empty stored text yields an
 * empty list, and malformed JSON throws JSONException to the caller.
 */
package emotion.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.CacheStorage;

public final class ScrollPositionLoader implements Callable {
    public static final ScrollPositionLoader INSTANCE = new ScrollPositionLoader();

    @Override
    public final Object call() throws JSONException {
        ScrollPositionCache instance = ScrollPositionCache.instance;
        String cached = CacheStorage.get("emotion_srcoll_position_cache_key");
        if (TextUtils.isEmpty(cached)) {
            return Collections.emptyList();
        }
        JSONArray jSONArray = new JSONArray(cached);
        List arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            // Items that are not objects, or that have no emotion_id, are skipped.
            if (optJSONObject != null) {
                String optString = optJSONObject.optString("emotion_id");
                if (!TextUtils.isEmpty(optString)) {
                    // optInt yields 0 when position or offset is missing or not numeric.
                    int optInt = optJSONObject.optInt("position");
                    int optInt2 = optJSONObject.optInt("offset");
                    arrayList.add(new ScrollPositionCache.ScrollPosition(optString, optInt, optInt2));
                }
            }
        }
        return arrayList;
    }
}
