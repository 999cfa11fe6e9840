/*
 * Monitors and adjusts screen brightness for the app through a single shared
 * ScreenBrightnessEvent. init must run first because the two lateinit configs are read later. init
 * registers ActivityLifecycle with the application and the process lifecycle, and adds a listener.
 * Each time an activity is created, the listener resends any cached report, fills the event from
 * config on the first pass, and applies brightness unless the user has adjusted it. Trackers start
 * once the event allows tracking. finishMonitor serializes the event and reports it on
 * TaskExecutor. It does this at most once, guarded by finishCounter.
 */
package com.kwai.performance.fluency.hardware.monitor.screenbrightness

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import monitorbase.AppContext
import monitor.CommonConfig
import base.EventReporter
import base.Logger
import cache.EventCache
import com.google.gson.Gson
import com.kwai.performance.fluency.hardware.monitor.screenbrightness.tracker.ForegroundBrightnessTracker
import com.kwai.performance.fluency.hardware.monitor.utils.ActivityLifecycle
import config.MonitorConfig
import controller.BrightnessController
import event.ScreenBrightnessEvent
import executor.TaskExecutor
import task.BackgroundFinishTask
import tracking.CallbackBrightnessTracker
import tracking.ConfigBrightnessTracker
import tracking.Tracker
import java.util.concurrent.atomic.AtomicInteger

/**
 * 屏幕亮度监控 Manager
 */
object ScreenBrightnessManager {
    private const val TAG = "ScreenBrightnessLog"
    private lateinit var commonConfig: CommonConfig
    private lateinit var mMonitorConfig: MonitorConfig

    /**
     * finishMonitor uses the value before its increment: only the caller that sees 0 proceeds.
     * Nothing here resets the counter, so any nonzero value means monitoring is finishing or
     * finished.
     */
    private val finishCounter = AtomicInteger(0) //finish调用次数计数
    @JvmStatic
    val mScreenBrightnessEvent = ScreenBrightnessEvent()

    /**
     * The trackers are built on first access, which happens only after a fill passes
     * checkParameters and shouldStartTracking is true.
     */
    private val trackers: Array<Tracker> by lazy {
        arrayOf(
                ForegroundBrightnessTracker(),
                ConfigBrightnessTracker(),
            CallbackBrightnessTracker()
        )
    }

    /**
     * 初始化
     */
    @JvmStatic
    fun init(commonConfig: CommonConfig, monitorConfig: MonitorConfig) {
        // The object name is needed because the parameter shadows the property.
        ScreenBrightnessManager.commonConfig = commonConfig
        mMonitorConfig = monitorConfig
        // ActivityLifecycle is registered both as activity callbacks and as a process lifecycle
        // observer.
        AppContext.getApplication().run {
            registerActivityLifecycleCallbacks(ActivityLifecycle)
            ProcessLifecycleOwner.get().let { processLifecycleOwner ->
                processLifecycleOwner.lifecycle.addObserver(ActivityLifecycle)
            }
        }
        ActivityLifecycle.addListener(ActivityLifecycleListener())
    }

    /**
     * 从 config 填充 Event
     */
    @JvmStatic
    fun fillEventFromConfig() {
        mScreenBrightnessEvent.run {
            // A threshold of -1 marks an unfilled event. After the threshold is set here, later
            // activity creations skip this block, even if checkParameters failed.
            if (getBrightnessDownThreshold() == -1) {
                //初始化参数
                setBrightnessDownThreshold(
                    mMonitorConfig.getBrightnessDownThreshold()?.invoke() ?: 100000
                )
                setBrightnessDownCoefficient(mMonitorConfig.getBrightnessDownCoefficient()?.invoke()?.toFloat() ?: 1.0f)
                setBrightnessUpThreshold(mMonitorConfig.getBrightnessUpThreshold()?.invoke() ?: 0)
                setBrightnessUpValue(
                    mMonitorConfig.getBrightnessUpValue()?.invoke()?.toFloat() ?: 0.0f
                )
                setAppBrightnessUpMax(
                    mMonitorConfig.getAppBrightnessUpMax()?.invoke() ?: 0
                )
                setAppSwitch(
                    mMonitorConfig.getAppSwitch()?.invoke() ?: false
                )
                // Current and max brightness are set before getBaseBrightness is read, so the
                // initial base comes from freshly captured values.
                setCurrentBrightness(BrightnessController.instance.getCurrentBrightness())
                setMaxBrightness(BrightnessController.instance.getMaxBrightness())
                setInitialBaseBrightness(
                    getBaseBrightness()
                )
                setInitTime(
                    System.currentTimeMillis()
                )
                //参数检测
                if (!checkParameters()) {
                    Logger.log(TAG,"mScreenBrightnessEvent.checkParameters FAILED! 参数不正确！")
                    // This return leaves fillEventFromConfig entirely: no initial state is
                    // recorded, no trackers start and nothing finishes.
                    return
                }
                //记录初始数据
                recordInitialState()
                // The coefficient is logged as a reduction ratio: a coefficient of 0.8 prints 0.2.
                Logger.log(
                    TAG,
                    "【屏幕亮度初始状态】 屏幕亮度(降低)阈值 = " + getBrightnessDownThreshold()
                            + " | 屏幕亮度(降低)比例 = " + (1.0f - getBrightnessDownCoefficient())
                            + (" |屏幕亮度(增加)阈值 = " + getBrightnessUpThreshold())
                            + " | 屏幕亮度(增加)数值 = " + getBrightnessUpValue()
                            + " | 当前屏幕亮度基准值 = " + getBaseBrightness()
                            + " | 当前屏幕亮度最大值 = " + getCurrentMaxBrightness() + " "
                )
                //可开始监控时启动各 Tracker，否则有原因时执行结束流程
                if (shouldStartTracking()) {
                    // Every tracker receives the same shared event.
                    trackers.forEach { it.startTracking(this) }
                } else if (getReason().isNotEmpty()) {
                    // When tracking cannot start but a reason exists, monitoring ends at once with
                    // that reason.
                    finishMonitor(getReason())
                }
            }
        }

    }

    /**
     * 上报未上报的事件
     */
    @JvmStatic
    fun resendUnreported() {
        mScreenBrightnessEvent.run {
            // A monitor start time other than -1 means the current session has started, so stale
            // cached data is not resent.
            if (getMonitorStartTime() != -1L) {
                return
            }
            TaskExecutor.execute {
                val data = EventCache.getCachedEvent()
                if (data.isEmpty()) {
                    return@execute
                }
                // The cache is emptied before the report, so a second call finds no data and
                // returns early.
                EventCache.saveCachedEvent("")
                EventReporter.report("ScreenBrightnessEvent",data, false)
                Logger.log(TAG,"【屏幕亮度监控结果-补发】上报数据 = $data")
            }
        }
    }

    /**
     * 应用当前屏幕亮度到已记录的 Activity
     */
    @JvmStatic
    fun applyBrightnessToActivities() {
        // Activities are held as weak references. A cleared reference logs "null" and is skipped
        // by return@forEach.
        ActivityLifecycle.getActivities().forEach { activityWf ->
            Logger.log(TAG,"setSettingSwitch 修改 Activity 亮度 " + (activityWf.get()?.componentName ?: "null"))
            BrightnessController.instance.applyBrightness(activityWf.get() ?: return@forEach, mScreenBrightnessEvent)
        }
    }

    /**
     * 判断系统自动亮度模式是否开启
     */
    @JvmStatic
    fun isSystemAutoBrightness(context: Application): Boolean {
        // A missing mode setting counts as not automatic.
        return try {
            val systemAutoBrightness =
                Settings.System.getInt(
                    context.contentResolver,
                    "screen_brightness_mode"
                ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            systemAutoBrightness
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 结束监控
     */
    @JvmStatic
    fun finishMonitor(reason: String) {
        // For example, two calls in a row: the first reads 0 and reports, the second reads 1 and
        // returns.
        val preCount = finishCounter.getAndIncrement()
        if (preCount != 0) { // 只执行一次
            return
        }
        Logger.log(TAG,"finish reason:$reason")
        // JSON building and reporting run off the caller's thread.
        TaskExecutor.execute {
            val eventData = buildEventJson(reason)
            // Clearing the cache keeps resendUnreported from sending this event a second time.
            EventCache.saveCachedEvent("") // 清空缓存
            EventReporter.report("ScreenBrightnessEvent", eventData,false)
            Logger.log(
                TAG,
                ("【屏幕亮度监控结束】" +
                        " | 跟随模式 = " + mScreenBrightnessEvent.getFollowMode() +
                        " | 上报原因 = " + mScreenBrightnessEvent.getReason() +
                        " | 生效时间 = " + mScreenBrightnessEvent.getEffectiveTime())
            )
        }
    }

    /**
     * 构建事件的 JSON 数据
     */
    @Synchronized
    fun buildEventJson(reason: String) :String {
        // The method is synchronized on the object, so concurrent builds cannot both fold in the
        // same effective interval.
        mScreenBrightnessEvent.run {
            setActivityHistory(ActivityLifecycle.getActivityHistory())
            setReason(reason)
            //累计生效时间
            if (getEffectiveStartTime() != -1L) {
                setEffectiveTime(
                    getEffectiveTime() +
                            (System.currentTimeMillis() - getEffectiveStartTime())
                )
                setEffectiveStartTime(-1)
            }
            // The whole event, including activity history and reason, is serialized.
            return Gson().toJson(this)
        }
    }

    /**
     * 设置屏幕亮度跟随开关
     */
    @JvmStatic
    fun setSettingSwitch(settingSwitch: Boolean) {
        mScreenBrightnessEvent.run {
            //当开启屏幕亮度系统自适应与应用开关开启时，忽略此次消息
            if (!isAppSwitchOn() || !isSystemAutoBrightness(AppContext.getApplication())) {
                Logger.log(TAG,"setSettingSwitch enable=$settingSwitch")
                setFollowSwitch(settingSwitch)
                // Current brightness is refreshed before it is applied or restored.
                setCurrentBrightness(BrightnessController.instance.getCurrentBrightness())
                if (settingSwitch) {
                    setUserAdjusted(false)
                    //用户从设置页面开启设置跟随，应用亮度到各 Activity
                    applyBrightnessToActivities()
                } else {
                    //用户从设置页面关闭跟随，将应用侧亮度还原
                    BrightnessController.instance.restoreBrightness()
                }
            }
        }
    }

    /**
     * ScreenBrightnessManager 是否开启监控
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return mScreenBrightnessEvent.isMonitorEnabled()
    }

    @JvmStatic
    fun isFinishing(): Boolean {
        // This turns true as soon as finishMonitor is first called, even while the report is still
        // pending.
        return finishCounter.get() != 0
    }

    /**
     * The listener is added in init and drives per-activity brightness and background reporting.
     */
    private class ActivityLifecycleListener : ActivityLifecycle.Listener, DefaultLifecycleObserver {
        override fun onActivityCreated(activity: Activity,savedInstanceState: Bundle?) {
            //监控相关
            resendUnreported()
            // Resend runs first: resendUnreported only acts while no monitor start time is set.
            fillEventFromConfig()
            //屏幕亮度逻辑处理
            mScreenBrightnessEvent.run {
                //对用户设置过屏幕亮度，不修改屏幕亮度
                if (!isUserAdjusted()) {
                    // Brightness is applied to each newly created activity while the user has not
                    // adjusted it.
                    BrightnessController.instance.applyBrightness(activity, mScreenBrightnessEvent)
                } else {
                    Logger.log(TAG,"ActivityLifecycleListener 用户手工调整过亮度,忽略亮度调整")
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // Once finishing has begun, no background finish task is queued.
            if (!isFinishing()) {
                //上报后台逻辑
                TaskExecutor.execute(
                        BackgroundFinishTask("normal#onBackground")
                    )
            }
        }
    }

}
