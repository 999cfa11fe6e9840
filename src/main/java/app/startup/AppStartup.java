/*
 * Collects startup initialization runnables into three stage lists and runs each stage on one
 * shared fixed-size thread pool. enqueueInitTasks fills the lists, but only while all three are
 * empty, and can turn off player pre-initialization on the calling thread. Each runStageNTasks
 * call sets currentStage and then submits that stage's list. From then on, schedule sends a task
 * for a stage that has already started straight to the pool instead of a list. runStage3Tasks
 * shuts the pool down after submitting, so it has to come last.
 */
package app.startup;

import android.content.SharedPreferences;

import com.kwai.framework.player.KsMediaPlayerInitModule;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.kwai.video.player.KsMediaPlayerInitConfig;
import com.velbeno.gifshow.init.ExifSegmentIdentifier;
import com.velbeno.gifshow.init.PostMaskPresenter;
import com.velbeno.gifshow.init.VideoFileLimit;
import com.velbeno.gifshow.init.FooterComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.player2.PlayerLogger;

import image.ImageUrlProperties;

import app.diffinfo.FeedSeekBarComponent;

import feature.RaldeLio;

public final class AppStartup {

    // stages
    public static final List<Runnable> stage1Tasks = new ArrayList<>();
    public static final List<Runnable> stage2Tasks = new ArrayList<>();
    public static final List<Runnable> stage3Tasks = new ArrayList<>();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Leaves one core free but never uses fewer than two threads; e.g. 8 processors give 7
     * threads, 2 processors give 2.
     */
    public static final int POOL_SIZE = Math.max(2, CPU_COUNT - 1);

    public static final ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);

    public static SharedPreferences prefs;

    /**
     * -1 means no stage has started; it becomes 1, 2 or 3 just before that stage's tasks are
     * submitted.
     */
    public static int currentStage = -1;

    // stage info
    public static int getStage() {
        return currentStage;
    }

    /**
     * Devices reporting four or fewer processors count as low-end.
     */
    public static boolean isLowEnd() {
        return CPU_COUNT <= 4;
    }

    public static void enqueueInitTasks() {
        // If any task is already queued, by this method or another schedule call, nothing is
        // added, so the built-in tasks are queued once.
        if (stage1Tasks.isEmpty() && stage2Tasks.isEmpty() && stage3Tasks.isEmpty()) {
            // On the first call currentStage is still -1, so this goes into stage2Tasks rather
            // than to the pool.
            schedule(2, FeedSeekBarComponent.INIT_TASK);

            String peakTrafficConfig = KsMediaPlayerInitModule.peakTrafficConfig;
            // Pre-initialization is disabled only when ImageUrlProperties.enabled,
            // RaldeLio.isEnabled and RaldeLio.isActive all hold.
            if (ImageUrlProperties.enabled && RaldeLio.isEnabled()) {
                if (RaldeLio.isActive()) {
                    KsMediaPlayerInitConfig.disablePreInitialize();
                    PlayerLogger.getInstance().log("KwaiPlayerLog", "[PlayerLibrary] KsMediaPlayerInitConfig disablePreInitialize");
                }
            }
            schedule(3, PostMaskPresenter.INIT_TASK);
            schedule(3, com.velbeno.gifshow.init.ImageUrlPropertiesInit.INIT_TASK);
            schedule(3, ExifSegmentIdentifier.INIT_TASK);
            schedule(3, VideoFileLimit.INIT_TASK);
            schedule(3, FooterComponent::init);
        }
    }


    public static void runStage1Tasks() {
        // enqueueInitTasks runs before currentStage changes, so whichever runner is called first
        // queues every built-in task into the lists instead of submitting it at once.
        enqueueInitTasks();
        currentStage = 1;
        // The lists are never cleared, so calling the same runner twice submits its tasks again.
        for (Runnable task : stage1Tasks) {
            submitToPool(task);
        }
    }

    public static void runStage2Tasks() {
        enqueueInitTasks();
        currentStage = 2;
        for (Runnable task : stage2Tasks) {
            submitToPool(task);
        }
    }

    public static void runStage3Tasks() {
        enqueueInitTasks();
        currentStage = 3;
        for (Runnable task : stage3Tasks) {
            submitToPool(task);
        }
        // After this, any schedule call for any stage goes directly to submitToPool on the
        // shut-down executor.
        executor.shutdown();
    }

    public static void submitToPool(Runnable task) {
        try {
            // Submission goes through ExecutorHooker.onSubmit rather than executor.submit; an
            // exception from it is printed and not rethrown.
            ExecutorHooker.onSubmit(executor, task);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A stage numbered above currentStage is still pending, so the task is queued for it;
     * otherwise that stage has started and the task is submitted now. E.g. with currentStage 2,
     * schedule(3, t) queues t while schedule(1, t) runs it at once. Stage numbers other than 1, 2
     * or 3 are ignored.
     */
    public static void schedule(int stage, Runnable task) {
        switch (stage) {
            case 1:
                if (getStage() == -1 || getStage() < 1) {
                    stage1Tasks.add(task);
                } else {
                    submitToPool(task);
                }
                break;
            case 2:
                if (getStage() == -1 || getStage() < 2) {
                    stage2Tasks.add(task);
                } else {
                    submitToPool(task);
                }
                break;
            case 3:
                if (getStage() == -1 || getStage() < 3) {
                    stage3Tasks.add(task);
                } else {
                    submitToPool(task);
                }
                break;
        }
    }

}
