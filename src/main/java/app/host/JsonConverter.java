package app.host;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

import com.google.gson.JsonElement;

/**
 * JSON 转换。
 */
@Metadata
public interface JsonConverter {

    /**
     * 转换。
     *
     * @param json  json 字符串。
     * @param type  转换匹配类型。
     * @param value 原始值。
     * @param <T>   转换目标类型。
     * @return 转换结果。
     */
    @Nullable
    <T> T fromJson(@NotNull String json, @NotNull Type type, @Nullable T value);

    /**
     * 转换。
     *
     * @param property 属性字符串。
     * @param value    原始值。
     * @return 转换结果。
     */
    @Nullable
    JsonElement convert(@NotNull String property, @Nullable JsonElement value);

    /**
     * 异步获取。
     *
     * @param key      键。
     * @param callback 结果回调。
     */
    void fetchAsync(@NotNull String key, @NotNull JsonCallback callback);
}
