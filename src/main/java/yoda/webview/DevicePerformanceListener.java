/*
 * Score callback that copies the reported device percent and score into the shared PerformanceInfo
 * and logs both values.
 */
package yoda.webview;

import app.perf.phonelevel.PhoneLevelUtils;
import app.utils.LogUtil2;

import performance.PerformanceInfo;

public final class DevicePerformanceListener implements PhoneLevelUtils.ScoreChecker {

    public final PerformanceInfo performanceInfo;

    public DevicePerformanceListener(final PerformanceInfo performanceInfo) {
        this.performanceInfo = performanceInfo;
    }

    @Override
    public final boolean matches(final int percent, final float score) {
        PerformanceInfo performanceInfo = this.performanceInfo;
        // This writes into the object passed to the constructor, so whoever holds that
        // PerformanceInfo sees the updated values.
        performanceInfo.percent = percent;
        performanceInfo.score = score;
        LogUtil2.logWarning("setDevicePerformanceSupplier, percent:" + percent + ", score:" + score);
        // The result is always false, whatever percent and score arrive.
        return false;
    }
}
