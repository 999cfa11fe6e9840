package com.kwai.kve;

/**
 * Where the vision engine's error, info and warning lines go once LogUtil is given one.
 */
public interface Logger {
    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);
}
