package com.kwai.logger.upload.retrieve.velvara;

import java.util.List;

/**
 * Log Batch Callback, 日志批次回调
 *
 */
public interface LogBatchCallback {
  /**
   * 日志批次回调
   *
   * @param logs 一个批次的日志列表
   */
   void onBatchRetrieved(List<LogRetriever.LogEntry> logs);
}
