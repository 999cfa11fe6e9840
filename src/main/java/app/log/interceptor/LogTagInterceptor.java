/*
 * Overwrites the tag on every record with one fixed value, replacing any caller tag, then passes
 * the record down the chain.
 */
package app.log.interceptor;

import log.chain.LogInterceptor;
import log.chain.LogRecord2;

public class LogTagInterceptor implements LogInterceptor {
    @Override
    public LogRecord2 intercept(Chain chain) {
        LogRecord2 logRecord = chain.getLogRecord();
        logRecord.mTag = "KSTLOG";
        chain.proceed(logRecord);
        return logRecord;
    }
}
