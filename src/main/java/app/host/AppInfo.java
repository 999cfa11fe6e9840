package app.host;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * App 基本信息。
 */
@Metadata
public interface AppInfo {

    /**
     * 进程名称。
     *
     * @return 当前进程名称。
     */
    @NotNull
    String getProcessName();

    /**
     * 是否为 Debuggable App。
     *
     * @return true 代表是 Debuggable App。
     */
    boolean isDebuggable();
}
