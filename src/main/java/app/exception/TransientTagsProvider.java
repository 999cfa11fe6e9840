package app.exception;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 瞬态标签提供者接口
 * 功能：定义瞬态标签的获取接口
 */
public interface TransientTagsProvider {
    

    /**
     * Implementations must return a map, never null; it may be empty.
     */
    @NotNull
    Map<String, Object> getTransientTags();
}
