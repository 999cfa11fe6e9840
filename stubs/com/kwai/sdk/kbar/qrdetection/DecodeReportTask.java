// Stands in for the report task of the maker's code-scanning SDK (com.kwai.sdk.kbar), which no
// registry serves: it turns one decode into a report, tells the listener whether it decoded, and
// queues the report for upload while reporting is on (there is no upload service in this build).
package com.kwai.sdk.kbar.qrdetection;

import java.util.LinkedList;

import qrcode.DeepBarDetector;

public class DecodeReportTask implements Runnable {

    private final DecodeReport report;
    private final boolean reportEnabled;
    private final DeepBarDetector.DecodeListener listener;
    private final LinkedList<DecodeReport> pending;

    public DecodeReportTask(DecodeRet[] results, byte[] frame, int width, int height, int[] rect,
            boolean reportEnabled, DeepBarDetector.DecodeListener listener,
            LinkedList<DecodeReport> pending, boolean fromAlbum) {
        this.report = new DecodeReport(results, width, height, rect);
        this.reportEnabled = reportEnabled;
        this.listener = listener;
        this.pending = pending;
    }

    @Override
    public void run() {
        if (reportEnabled && pending != null) {
            synchronized (pending) {
                pending.add(report);
            }
        }
        if (listener != null) {
            if (report.isSucceeded()) {
                listener.onDecoded(report);
            } else {
                listener.onFailed(report);
            }
        }
    }
}
