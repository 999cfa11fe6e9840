/*
 * Android service that receives serialized log events over a binder and passes them to the shared
 * LogManager singleton. onCreate sets up LogManager once: the context, a dedicated handler thread,
 * an InitTask queued first, the logger and then the ready flag. addLog decodes each event and puts
 * the current session id on it. It then chooses by event type whether to queue the event at the
 * back or the front of the log thread, or to write it at once on the calling thread. updateConfig
 * and flush only queue tasks on that thread.
 */
package com.kwai.evmero.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.evmero.Evmero;

import logservice.FlushTask;
import logservice.LogManager;
import logservice.UpdateConfigTask;

import util.StringUtils2;

/**
 * Kanas的服务，提供跨进程的能力。
 */
public class EvmeroService extends Service {
    public IEvmeroService.Stub binder = new IEvmeroService.Stub() {
        @Override
        public void addLog(byte[] value, int eventType) {
            LogManager logManager = LogManager.getInstance();
            ClientLog.ReportEvent event;
            // Bytes that fail to decode are reported to the logger, and the event is dropped.
            try {
                event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), value);
            } catch (InvalidProtocolBufferNanoException e) {
                logManager.logger.logException(e);
                event = null;
            }
            if (event == null) {
                return;
            }
            // 统一使用当前会话 id
            String sessionId = Evmero.getInstance().sessionManager.getSessionId();
            // The session id is replaced whenever it differs, so every stored event carries this
            // process's current session.
            if (!StringUtils2.equals(sessionId, event.sessionId)) {
                event.sessionId = sessionId;
            }
            final ClientLog.ReportEvent reportEvent = event;
            switch (eventType) {
                // Type 0 joins the back of the queue. Types 1, 3 and 4 jump to the front once
                // LogManager is ready. Any other type is ignored.
                case 0:
                    logManager.handler.post(() -> logManager.writeLog(reportEvent, eventType));
                    break;
                case 1:
                case 3:
                case 4:
                    if (logManager.ready) {
                        logManager.handler.postAtFrontOfQueue(() -> logManager.writeLog(reportEvent, eventType));
                    } else {
                        logManager.handler.post(() -> logManager.writeLog(reportEvent, eventType));
                    }
                    break;
                case 2:
                    // 阻塞类型：就绪时直接同步写入
                    if (logManager.ready) {
                        logManager.writeLog(reportEvent, eventType);
                    } else {
                        logManager.logger.logException(new RuntimeException("Add type blocking log before database is ready.This is usually cause by a fatal crash. No time to wait for database ready,ignore this log : "
                                + reportEvent));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void updateConfig(String config) {
            LogManager logManager = LogManager.getInstance();
            logManager.handler.post(new UpdateConfigTask(logManager, config));
        }

        @Override
        public void flush() {
            LogManager logManager = LogManager.getInstance();
            // Posted to the front, so the flush runs ahead of writes that are already queued.
            logManager.handler.postAtFrontOfQueue(new FlushTask(logManager));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogManager logManager = LogManager.getInstance();
        Context applicationContext = getApplicationContext();
        // The ready check under the LogManager lock stops repeated onCreate calls from starting a
        // second thread. ready is set last, after the handler and the logger exist.
        synchronized (logManager) {
            if (!logManager.ready) {
                logManager.context = applicationContext;
                logManager.prepare();
                HandlerThread thread = new HandlerThread("evmero-log-sdk");
                thread.start();
                logManager.handler = new Handler(thread.getLooper());
                logManager.handler.postAtFrontOfQueue(new InitTask(logManager, applicationContext));
                logManager.logger = Evmero.getInstance().getConfig().getLogger();
                logManager.ready = true;
            }
        }
    }
}
