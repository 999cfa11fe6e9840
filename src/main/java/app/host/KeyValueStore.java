package app.host;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * 应用数据存取仓库。
 */
@Metadata
public interface KeyValueStore {
    /**
     * 存储文本类数据。
     *
     * @param key   键。
     * @param value 值。
     */
    void putString(@NotNull String key, @NotNull String value);

    /**
     * 存储文本类数据，仅当键不存在时。
     *
     * @param key   键。
     * @param value 值。
     */
    void putStringIfAbsent(@NotNull String key, @NotNull String value);
}
