/*
 * Sets up the bundle runtime. Each process registers a bundle provider with BundleRequests and
 * subscribes KopEventConsumer to BusEvent on RxBus: the main process does this in onInit, and
 * every other process does it in execute. onInit also schedules KopDataCleaner and then raises the
 * initialized flag, which gates the preloads in the foreground and background hooks. execute
 * initializes features and schedules a cold-start preload.
 */
package com.kwai.framework.kop

import app.context.AppContextHolder
import busevent.BusEvent
import com.kwai.framework.imagebase.ImageManagerInitModule
import com.kwai.framework.init.InitModule
import com.kwai.framework.switchs.SwitchConfigInitModule
import com.kwai.kop.model.KopPreloadSource
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.SystemUtil
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kopfeature.KopFeatureInitializer
import kopinit.KopBundleProviderSupplier
import kopinit.KopErrorConsumer
import kopinit.KopEventConsumer
import kopruntime.BundleRequests
import schedulers.AppSchedulers
import tasks.TaskExecutor
import tracker.ForegroundTracker

class KopInitModule : InitModule() {

    /**
     * Stays false until onInit finishes; the foreground and background hooks skip preloading
     * while false.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Starts at -1 and is never updated in this class, but it is public and the module is handed
     * to KopEventConsumer.
     */
    val preloadTimestamp = AtomicLong(-1)

    /**
     * SwitchConfigInitModule and ImageManagerInitModule are declared as prerequisites of this
     * module.
     */
    override fun getDependencies(): List<Class<out InitModule>> {
        return listOf(
                SwitchConfigInitModule::class.java,
                ImageManagerInitModule::class.java,
        )
    }

    override fun onInit() {
        // The main process gets its bundle provider and bus event subscription here; other
        // processes get them in execute.
        if (SystemUtil.isInMainProcess(AppContextHolder.application)) {
            val bundleProvider = KopBundleProviderSupplier.instance.get()
            BundleRequests.setBundleProvider(bundleProvider)
            // Events are delivered on AppSchedulers.scheduler, and stream errors go to
            // KopErrorConsumer.instance.
            RxBus.INSTANCE.toObservable(BusEvent::class.java)
                    .observeOn(AppSchedulers.scheduler)
                    .subscribe(KopEventConsumer(this), KopErrorConsumer.instance)
        }

        // Runs in every process, through TaskExecutor rather than inline.
        TaskExecutor.execute(KopDataCleaner, "KopUnusedDataCleaner", false)

        // Set last, so lifecycle preloads never start before onInit has completed.
        initialized.set(true)
    }

    /**
     * Mirrors the main-process setup in onInit, with the check inverted so each process subscribes
     * exactly once.
     */
    override fun execute() {
        if (!SystemUtil.isInMainProcess(AppContextHolder.application)) {
            val bundleProvider = KopBundleProviderSupplier.instance.get()
            BundleRequests.setBundleProvider(bundleProvider)
            RxBus.INSTANCE.toObservable(BusEvent::class.java)
                .observeOn(AppSchedulers.scheduler)
                .subscribe(KopEventConsumer(this), KopErrorConsumer.instance)
        }

        // Runs in every process, unlike the provider setup above.
        KopFeatureInitializer.initialize()

        // The cold-start preload is handed to TaskExecutor instead of running inside execute.
        TaskExecutor.execute(object : Runnable {
            override fun run() {
                // COLD_START separates this preload from the FOREGROUND and BACKGROUND preloads
                // issued by the lifecycle hooks.
                BundleRequests.preload("", false, KopPreloadSource.COLD_START)
            }
        }, "KxbPreloadManager", true)
    }

    override fun onForeground() {
        if (initialized.get()) {
            BundleRequests.preload("", false, KopPreloadSource.FOREGROUND)
            ForegroundTracker.getInstance()
        }
    }

    override fun onBackground() {
        if (initialized.get()) {
            BundleRequests.preload("", false, KopPreloadSource.BACKGROUND)
        }
    }

    /**
     * Same priority value as KdsInitModule.
     */
    override fun getPriority(): Int {
        return 20
    }

    companion object {

    }
}
