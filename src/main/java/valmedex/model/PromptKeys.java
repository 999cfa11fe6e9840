/*
 * Lists, in a fixed order, five parameter key strings shared through the static PARAM_KEYS list.
 */
package valmedex.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

/**
 * 参数键名
 */
public final class PromptKeys {
    @NotNull
    public static final List<String> PARAM_KEYS = CollectionsKt.listOf(new String[]{"camera_json", "negative_prompt", "camera_control_enabled", "aspect_ratio", "cfg"});
}
