package com.xiaomi.channel.commonutils.logger;

/** Where Logger writes its lines; setLogger swaps it. */
public interface LoggerInterface {
    void log(String msg);

    void log(String content, Throwable t);

    void setTag(String tag);
}
