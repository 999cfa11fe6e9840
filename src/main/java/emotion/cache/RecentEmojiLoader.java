/*
 * Reads the recently used emoji list, stored as a JSON array string in CacheStorage, and builds an
 * EmotionMessage for each object. Objects without an emoji_code are skipped; emoji_id and the
 * optional emoji_url array are carried over, and a missing url array becomes an empty list. When
 * EmojiManager knows a code, the code is replaced by the first code of the entry whose language
 * matches the manager's current language. A missing stored string gives an empty list, and
 * malformed JSON throws JSONException to the caller.
 */
package emotion.cache;

import app.emotion.EmotionMessage;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.model.CDNUrl;

import emoji.EmojiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.CacheStorage;

import util.CollectionUtils;
import util.StringUtils2;

public final class RecentEmojiLoader implements Callable {
    public final RecentEmojiCache cache;

    public RecentEmojiLoader(RecentEmojiCache recentEmojiCache) {
        this.cache = recentEmojiCache;
    }

    @Override
    public final Object call() throws JSONException {
        Objects.requireNonNull(this.cache);
        String cached = CacheStorage.get("recently_used_emoji_cache_key");
        if (cached == null) {
            return Collections.emptyList();
        }
        JSONArray jSONArray = new JSONArray(cached);
        List arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            // optJSONObject returns null for items that are not objects, so those items are
            // skipped.
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                // optString returns an empty string when the key is missing, so the isEmpty check
                // also filters out absent codes.
                String optString = optJSONObject.optString("emoji_code");
                if (!StringUtils2.isEmpty(optString)) {
                    String optString2 = optJSONObject.optString("emoji_id");
                    JSONArray optJSONArray = optJSONObject.optJSONArray("emoji_url");
                    CDNUrl[] cDNUrlArr = null;
                    if (optJSONArray != null) {
                        cDNUrlArr = CDNUrl.fromJsonArray(optJSONArray);
                    }
                    EmojiManager emojiManager = EmojiManager.getInstance();
                    // Use the code matching the current language, if one is known
                    if (emojiManager.codesByEmoji.containsKey(optString)) {
                        List list = emojiManager.codesByEmoji.get(optString);
                        if (!CollectionUtils.isEmpty(list)) {
                            Iterator it = list.iterator();
                            // Stops at the first entry whose language matches; if none matches,
                            // the stored code is kept.
                            while (true) {
                                if (it.hasNext()) {
                                    EmotionInfo.EmotionCode emotionCode = (EmotionInfo.EmotionCode) it.next();
                                    if (StringUtils2.equals(emotionCode.mLanguage, emojiManager.getLanguage())) {
                                        // Uses element 0 of the matching entry's code list.
                                        optString = emotionCode.mCode.get(0);
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    arrayList.add(new EmotionMessage(optString, optString2,
                            cDNUrlArr == null ? Collections.<CDNUrl>emptyList() : Arrays.asList(cDNUrlArr)));
                }
            }
        }
        return arrayList;
    }
}
