package app.host;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * so 库加载管理者。
 */
@Metadata
public interface NativeLibraryLoader {

    /**
     * 加载 so 库。
     *
     * @param soName so 库名。
     */
    void loadLibrary(@NotNull String soName);
}
