/*
 * Runs a list of log interceptors in order: each proceed call hands the record to the interceptor
 * at the current index, together with a new chain one step further, so each interceptor decides
 * whether to continue.
 */
package log.chain;

import java.util.List;

public class InterceptorChain implements LogInterceptor.Chain {
  public final List<LogInterceptor> interceptors;
  public final int index;
  public final LogRecord2 request;

  @Override
  public LogRecord2 getLogRecord() {
    return request;
  }

  @Override
  public LogRecord2 proceed(LogRecord2 paramRequest) {
    // Past the end, or with no list, the chain yields null instead of a record.
    if (interceptors == null || index >= interceptors.size()) {
      return null;
    }
    InterceptorChain next = new InterceptorChain(interceptors, index + 1, paramRequest);
    LogInterceptor interceptor = interceptors.get(index);
    // A null entry ends the chain with null; later interceptors do not run.
    if (interceptor != null) {
      return interceptor.intercept(next);
    } else {
      return null;
    }
  }

  public InterceptorChain(List<LogInterceptor> interceptors, int index, LogRecord2 request) {
    this.interceptors = interceptors;
    this.index = index;
    this.request = request;
  }
}
