/*
 * Runs on the module's handler thread and starts a SensorPollTimer lasting the interval switch in
 * seconds times 1000.
 */
package com.velbeno.gifshow.performance.monitor.battery;

public final class SensorPollStarter implements Runnable {

    public static final SensorPollStarter INSTANCE = new SensorPollStarter();

    @Override
    public final void run() {
        new SensorPollTimer(ScreenBrightnessReportInitModule.reportIntervalSwitch.get().longValue() * 1000).start();
    }
}
