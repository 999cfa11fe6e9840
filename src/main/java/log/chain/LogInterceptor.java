/*
 * Contract for one step that inspects, passes on or replaces a log record.
 */
package log.chain;

public interface LogInterceptor {

  interface Chain {
    LogRecord2 getLogRecord();

    LogRecord2 proceed(LogRecord2 chainRequest);
  }

  LogRecord2 intercept(Chain chain);
}
