package com.velbeno.gifshow.util.emoji;

import com.google.gson.Gson;

import hk.a_2;

import java.util.Map;

public final class EmojiConstant {
    public static final Map<String, String> emojiMap = (Map) new Gson().fromJson("", new a_2<Map<String, String>>() {
    }.getType());
}
