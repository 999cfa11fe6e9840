package valmedex.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ci2.w_2;

/**
 * 参数键名
 */
public final class PromptKeys {
    /**
     * Five key names in a fixed order, built once when the class loads.
     */
    @NotNull
    public static final List<String> PARAM_KEYS = w_2.O(new String[]{"camera_json", "negative_prompt", "camera_control_enabled", "aspect_ratio", "cfg"});
}
