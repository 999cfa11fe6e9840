/*
 * Runnable that saves the current brightness event as JSON in BrightnessState, tagged with the
 * given reason, so ResendCachedEventTask can report it later. It skips saving once monitoring has
 * finished, and otherwise logs the follow mode, reason and effective time.
 */
package screenbrightness;

import model.BrightnessEvent;

import monitorbase.MonitorLog;

import storage.BrightnessState;

/**
 * 类的功能描述：缓存事件信息的任务
 */
public final class CacheEventTask implements Runnable  {
    public final String cacheReason;

    public CacheEventTask(String finishReason) {
        this.cacheReason = finishReason;
    }

    @Override
    public final void run() {
        // 已经结束则不再暂存
        ScreenBrightnessMonitor instance = ScreenBrightnessMonitor.INSTANCE;
        // After finish, FinishTask reports and clears the event, so saving now would leave a copy
        // that gets resent.
        if (instance.isFinished()) return;
        BrightnessState.INSTANCE.save(
                instance.buildEventJson(cacheReason)
        );

        BrightnessEvent event = ScreenBrightnessMonitor.event;
        MonitorLog.info("ScreenBrightnessLog",
                "\u3010\u5c4f\u5e55\u4eae\u5ea6\u7ed3\u679c-\u6682\u5b58\u3011 | \u8ddf\u968f\u6a21\u5f0f = " + event.getFollowMode()
                + " | \u6682\u5b58\u539f\u56e0 = " + cacheReason + " | \u751f\u6548\u65f6\u95f4 = " + event.getEffectiveTime());
    }
}
