/*
 * Receives a batch of LogRetriever entries once they are loaded.
 */
package com.kwai.logger.upload.retrieve.velvara;

import java.util.List;

public interface LogBatchListener {
  void onBatchLoaded(List<LogRetriever.LogEntry> logs);
}
