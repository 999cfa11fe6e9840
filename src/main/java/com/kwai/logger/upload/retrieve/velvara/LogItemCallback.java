/*
 * Receives one LogRetriever entry at a time.
 */
package com.kwai.logger.upload.retrieve.velvara;

public interface LogItemCallback {
  void onItemRetrieved(LogRetriever.LogEntry logs);
}
