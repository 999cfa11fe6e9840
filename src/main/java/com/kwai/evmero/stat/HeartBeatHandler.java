/*
 * For a message with what == 3, queues a HeartBeatTask on the report thread with the current
 * elapsed-realtime time and the delay carried in the message, then asks HeartBeatHelper to post
 * the next beat at its current interval, which keeps the chain going until scheduling is refused;
 * other messages go only to the default Handler.
 */
package com.kwai.evmero.stat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import tasks.HeartBeatTask;

import util.ReportUtils;

/**
 * 心跳消息 Handler
 */
public class HeartBeatHandler extends Handler {

    public final HeartBeatHelper helper;

    public HeartBeatHandler(HeartBeatHelper helper, Looper looper) {
        super(looper);
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        if (3 == msg.what) {
            final long now = SystemClock.elapsedRealtime();
            final long interval = (Long) msg.obj;
            ReportUtils.runOnReportThread(new HeartBeatTask(this, now, interval));
            helper.scheduleHeartBeat(helper.getHeartBeatInterval());
        }
        super.handleMessage(msg);
    }
}
