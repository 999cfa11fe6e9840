/*
 * Builds a new map from locale to invite-page background image URL on every call and returns it
 * through Function0. A PatchProxy hook may return a replacement map instead. The LinkedHashMap
 * keeps the insertion order English, Japanese, Korean, Korea.
 */
package com.velbeno.gifshow.valmedex.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.bramevio.ShareImageHelper;

import kotlin.jvm.functions.Function0;

public final class InviteBackgroundProvider implements Function0<Object> {

    // 单例
    public static final InviteBackgroundProvider INSTANCE = new InviteBackgroundProvider();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(
                (Object[]) null,
                ShareImageHelper.class,
                "8"
        );

        if (apply != PatchProxyResult.class) {
            return (Map<Locale, String>) apply;
        }

        // 真正的创建逻辑
        LinkedHashMap<Locale, String> map = new LinkedHashMap<>();

        // 多语言 key -> value 映射
        map.put(Locale.ENGLISH,
                "https://static.example/app/invite_activity_bg_en.png");

        map.put(Locale.JAPANESE,
                "https://static.example/app/invite_activity_bg_ja.png");

        map.put(Locale.KOREAN,
                "https://static.example/app/invite_activity_bg_ko.png");

        // The language-only Korean locale and the Korea country locale map to the same image,
        // because map lookups need an exact Locale match. English and Japanese have only their
        // language-only keys.
        map.put(Locale.KOREA,
                "https://static.example/app/invite_activity_bg_ko.png");

        PatchProxy.onMethodExit(ShareImageHelper.class, "8");
        return map;
    }
}
