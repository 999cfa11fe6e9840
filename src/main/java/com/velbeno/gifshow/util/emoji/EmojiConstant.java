/*
 * Holds one shared string-to-string map, parsed from JSON by Gson when the class loads.
 */
package com.velbeno.gifshow.util.emoji;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class EmojiConstant {
    /**
     * The anonymous TypeToken subclass keeps the generic Map type, so Gson knows the key and value
     * types.
     */
    public static final Map<String, String> emojiMap = (Map) new Gson().fromJson("", new TypeToken<Map<String, String>>() {
    }.getType());
}
