package com.kwai.video.editorsdk2.logger;

/**
 * Where the editor SDK's log lines go once set with {@link EditorSdkLogger#setDebugLogger}.
 */
public interface EditorSdkDebugLogger {
    void v(String tag, String message, Throwable throwable);

    void d(String tag, String message, Throwable throwable);

    void i(String tag, String message, Throwable throwable);

    void w(String tag, String message, Throwable throwable);

    void e(String tag, String message, Throwable throwable);
}
