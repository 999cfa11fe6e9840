/*
 * Turns stored log records into one BatchReportEvent and uploads it, blocking until a response
 * arrives. buildBatch decodes each record's payload into a ReportEvent and stamps it with the
 * record's sequence id, timestamp and channel information. upload returns null for an empty batch,
 * and also returns null when an API cost filter is set and every event in the batch is an API cost
 * event. Otherwise it waits for LogUploadOnSubscribe's last response, clamps the next request
 * period, and clears the saved debug logger config if the response turns it off. Any exception
 * goes to ExifSegmentIdentifier.onUploadException, and the method returns null.
 */
package com.kwai.evmero.reporter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.protobuf.log.nano.ClientCommon;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.Evmero;
import com.kwai.evmero.upload.response.EvmeroLogResponse;

import common.AppConfigHolder;
import io.reactivex.Observable;
import logupload.UploadRequest;
import logupload.Uploader;
import storage.EvmeroConfigHolder;
import transport.LogUploadOnSubscribe;
import uploadconfig.UploadSettings;
import util.StringUtils2;

import java.util.List;

/**
 * 事件上报
 */
public class RecordUploader implements Uploader {
  public final Channel channel;

  public RecordUploader(Channel channel) {
    this.channel = channel;
  }

  /**
   * 根据事件与当前通道信息，生成待上传的资源
   *
   * @param records 事件列表
   * @return BatchReportEvent
   */
  public final ClientLog.BatchReportEvent buildBatch(List<LogRecord> records) {
    ClientLog.BatchReportEvent batch = new ClientLog.BatchReportEvent();
    // The array is sized to the record list, so event i always corresponds to record i.
    batch.event = new ClientLog.ReportEvent[records.size()];

    for (int i = 0; i < records.size(); i++) {
      LogRecord record = records.get(i);
      try {
        // 1. 从 payload 中解析出 report event
        batch.event[i] = MessageNano.mergeFrom(new ClientLog.ReportEvent(), record.payload());
      } catch (InvalidProtocolBufferNanoException e) {
        // When the payload fails to parse, a blank event gets a fresh CommonPackage, so the
        // additionalSeqIdPackage assignment below has a package to write to.
        batch.event[i] = new ClientLog.ReportEvent();
        batch.event[i].commonPackage = new ClientCommon.CommonPackage();
      }

      // 2. 设置 sequenceId
      batch.event[i].clientIncrementId = record.seqId();

      // 3. 设置时间戳
      batch.event[i].clientTimestamp = record.clientTimestamp();

      // 4. 设置通道信息
      ClientCommon.AdditionalSeqIdPackage additionalSeqIdPackage = new ClientCommon.AdditionalSeqIdPackage();
      final Channel channeltype = record.channelType();
      final int chanType;
      // Channels map to numbers as REAL_TIME 1, HIGH_FREQ 2, NORMAL 3, and any other value,
      // including null, maps to 0.
      if (channeltype == Channel.REAL_TIME) {
        chanType = 1;
      } else if (channeltype == Channel.HIGH_FREQ) {
        chanType = 2;
      } else if (channeltype == Channel.NORMAL) {
        chanType = 3;
      } else {
        chanType = 0;
      }
      additionalSeqIdPackage.channel = chanType;

      additionalSeqIdPackage.channelSeqId = record.channelSeqId();
      additionalSeqIdPackage.customType = record.customType();
      additionalSeqIdPackage.customSeqId = record.customSeqId();

      batch.event[i].commonPackage.additionalSeqIdPackage = additionalSeqIdPackage;
    }

    return batch;
  }

  @Override
  public LogResponse upload(List<LogRecord> records, UploadRequest request) {
    try {
      // 1. build batch report event
      final ClientLog.BatchReportEvent batch = buildBatch(records);
      // An empty record list produces a zero-length batch, which returns null without making a
      // request.
      if (batch.event.length == 0) {
        return null;
      }

      // 2. 如果设置了 API 过滤，且所有事件都是 API 耗时事件，则不上报
      final UploadSettings evmeroSettings = ExifSegmentIdentifier.getInstance().getUploadSettings();
      // The filter applies only when the setting is a non-empty string. hasApiCost ends true only
      // if every event has a statPackage with an apiCostDetailStatEvent, so a single event without
      // one lets the whole batch through.
      if (evmeroSettings != null && !StringUtils2.isEmpty(evmeroSettings.apiCostFilter)) {
        boolean hasApiCost = false;
        if (batch.event != null) {
          hasApiCost = true;
          for (ClientLog.ReportEvent event : batch.event) {
            ClientStat.StatPackage statPackage = event.statPackage;
            if (statPackage == null || statPackage.apiCostDetailStatEvent == null) {
              hasApiCost = false;
              break;
            }
          }
        }
        if (hasApiCost) {
          return null;
        }
      }

      // 3. 上传
      EvmeroLogResponse response =
          (EvmeroLogResponse) Observable.create(new LogUploadOnSubscribe(this, batch, request)).blockingLast();

      // 4. 处理返回
      if (response.nextRequestPeriodInMs == null) {
        response.nextRequestPeriodInMs = 100L;
      } else {
        response.nextRequestPeriodInMs = Math.max(100L, response.nextRequestPeriodInMs);
      }
      final AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
      // In debug mode, the configured debug period caps the value after the floor is applied. For
      // example, a debug period of 50 with a server value of 3000 gives 50, which is below the
      // usual floor.
      if (appConfigHolder.isDebugMode()) {
        response.nextRequestPeriodInMs =
            Math.min(Evmero.getInstance().getConfig().getDebugRequestPeriodInMs(), response.nextRequestPeriodInMs);
      }

      // 5. 处理调试配置
      if (!response.mDebugLoggerConfigEnable) {
        ExifSegmentIdentifier.getInstance().debugLoggerConfig = null;
        EvmeroConfigHolder.getInstance().getPreferences().remove("debug_logger_config");
      }

      return response;
    } catch (Exception e) {
      // Every Exception ends up here, including a failed cast or a null response, and the method
      // then returns null.
      ExifSegmentIdentifier.getInstance().onUploadException(e);
      return null;
    }
  }
}
