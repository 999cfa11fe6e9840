/*
 * Supplies the interceptors for a record under a given config, and persists records.
 */
package log.chain;

import com.kwai.component.logging.controller.KsLogConfig;

import java.util.List;

public interface LogStore {
  List<LogInterceptor> interceptorsFor(LogRecord2 parameter, KsLogConfig config);

  void store(LogRecord2 parameter, KsLogConfig config);
}
