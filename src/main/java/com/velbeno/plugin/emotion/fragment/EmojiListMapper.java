package com.velbeno.plugin.emotion.fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import emoji.EmojiItem;
import io.reactivex.functions.Function;

/** Keeps one emoji per text from the emojis found in a comment, in the order they came. */
public final class EmojiListMapper implements Function<List<EmojiItem>, List<EmojiItem>> {
    public static final EmojiListMapper INSTANCE = new EmojiListMapper();

    private EmojiListMapper() {
    }

    @Override
    public List<EmojiItem> apply(List<EmojiItem> items) {
        Map<String, EmojiItem> byText = new LinkedHashMap<>();
        for (EmojiItem item : items) {
            if (!byText.containsKey(item.mText)) {
                byText.put(item.mText, item);
            }
        }
        return new ArrayList<>(byText.values());
    }
}
