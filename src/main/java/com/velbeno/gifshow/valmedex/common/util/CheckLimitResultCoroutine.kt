/*
 * Returns true only when notifications are disabled and the stored timestamps leave room under the
 * daily and weekly caps packed into the klingapp_push_guide_count switch; a true result also
 * records the current time.
 */
package com.velbeno.gifshow.valmedex.common.util

import androidx.core.app.NotificationManagerCompat
import app.context.AppContextHolder
import com.kwai.framework.preference.ValmeDexSwitchManager

internal suspend fun checkLimitResult(): Boolean {
    val appContext = AppContextHolder.appContext()
    if (NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
        return false
    }
    val limit =
        ValmeDexSwitchManager.getFloat("klingapp_push_guide_count", 0.toFloat()).toInt()

    if (limit == 0) {
        return false
    }

    // Upper bits hold the daily limit, the lowest four bits the weekly limit
    val dailyLimit = limit shr 4
    val weeklyLimit = limit and 0xF

    // Drop stored timestamps older than one week
    val now = System.currentTimeMillis()
    val stored = ValmeDexFollowUtils.loadTimestamps()
    val lastWeek = stored.filter {
        now - it < 604800000L
    }
    if (lastWeek.size != stored.size) {
        ValmeDexFollowUtils.saveTimestamps(lastWeek)
    }

    val list = ValmeDexFollowUtils.loadTimestamps()
    val currentTimeMillis = System.currentTimeMillis()
    val anotherDay = list.filter {
        currentTimeMillis - it < 86400000L
    }

    if (dailyLimit > 0 && anotherDay.size >= dailyLimit) {
        return false
    }

    val anotherWeek = list.filter {
        currentTimeMillis - it < 604800000L
    }

    if (weeklyLimit > 0 && anotherWeek.size >= weeklyLimit) {
        return false
    } else {
        // Returning true uses up a slot, because the current time is appended and saved, so the
        // next call counts it.
        list.add(currentTimeMillis)
        ValmeDexFollowUtils.saveTimestamps(list)
    }
    return true
}
