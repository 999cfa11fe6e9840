/*
 * Runs commands on one dedicated Android looper thread and accepts them from any thread, even
 * before that looper exists. Until CommandThread publishes its Handler in onLooperPrepared,
 * commands wait in pendingCommands. That callback, and later getHandler calls, drain the queue
 * into the handler. A self-rescheduling check on the same thread acts as a heartbeat: it records
 * when it last ran and sends a recovery report when an earlier invalid report is outstanding. The
 * flag behind isLooperReady decides whether callers queue under the instance lock or without it;
 * the unlocked branch reports when the handler appears meanwhile.
 */
package gotham.playerkit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import plugin.PlayerKitConfig;

public final class NonBlockHandler {
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Null until onLooperPrepared runs on the new thread; it is written only under the instance
     * lock, so the locked branch of runCommand sees either null or the live handler.
     */
    public volatile Handler handler;
    public HandlerThread thread;
    /**
     * Holds commands posted before a handler can take them and is drained in FIFO order; a poll
     * hands each command to one drainer only, even when several threads drain at once.
     */
    public final ConcurrentLinkedQueue<Command> pendingCommands = new ConcurrentLinkedQueue<>();
    public volatile boolean valid = true;
    public volatile Thread.State lastInvalidThreadState = Thread.State.NEW;
    /**
     * Wall-clock time of the last heartbeat, used in reports; the next field holds the same moment
     * as elapsedRealtime so intervals are not skewed by clock changes.
     */
    public volatile long lastCheckValidTime;
    public volatile long lastCheckValidTimeClock;
    public volatile boolean validRecovered;
    public volatile long invalidStartClock;
    public volatile long invalidInterval;
    /**
     * Incremented on each reportInvalidIfNeeded call and not reset in this class, so once it
     * reaches the threshold it stays past it.
     */
    public volatile int fallBackCount;
    /**
     * Counts recovery reports; invalid and recovery reports both stop once it reaches
     * maxReportTime. With a max of 2: invalid, recovery (1), invalid, recovery (2), then nothing
     * more.
     */
    public volatile int fallBackReportCount;
    /**
     * Set after an invalid report and cleared after the matching recovery report, so the two kinds
     * of report alternate.
     */
    public volatile boolean hasReported;
    public volatile boolean reportingInvalid;
    /**
     * Parsed from config key threadCheckValidConfig on first use; a null result is replaced by a
     * default object and logged.
     */
    public final Lazy checkValidConfig$delegate = LazyKt.lazy(() -> {
        PlayerKitConfig config = GothamCommonPlugins.getPlayerKitConfig();
        CheckValidConfig checkValidConfig = config.getObjectValue("threadCheckValidConfig", CheckValidConfig.class, new CheckValidConfig());
        if (checkValidConfig == null) {
            checkValidConfig = new CheckValidConfig();
            log("checkValidConfig: " + checkValidConfig);
        }
        return checkValidConfig;
    });

    /**
     * A single shared Runnable, so removeCallbacks in delayCheckValid can find and cancel an
     * earlier scheduled check.
     */
    public final Runnable checkValidRunnable = this::checkValid;

    /**
     * Config key enableGothamLooperReadyBugFix, default false, read once and cached for the life
     * of this handler.
     */
    public final Lazy looperReadyBugFix$delegate = LazyKt.lazy(() ->
            GothamCommonPlugins.getPlayerKitConfig().getBooleanValue("enableGothamLooperReadyBugFix", false));

    public NonBlockHandler(@Nullable String name) {
        this.thread = new CommandThread(this, name);
        startThread();
    }

    public NonBlockHandler(@Nullable String name, int threadPriority) {
        this.thread = new CommandThread(this, name, threadPriority);
        startThread();
    }

    public final boolean isLooperReady() {
        return ((Boolean) this.looperReadyBugFix$delegate.getValue()).booleanValue();
    }

    /**
     * Starting the thread leads to onLooperPrepared running on it, which sets handler; both
     * constructors call this last.
     */
    public final void startThread() {
        HandlerThread handlerThread = this.thread;
        handlerThread.start();
    }

    public final CheckValidConfig getCheckValidConfig() {
        return (CheckValidConfig) this.checkValidConfig$delegate.getValue();
    }

    public final void log(String msg) {
        GothamCommonPlugins.getPlayerKitLog().info("NonBlockHandler", msg);
    }

    public final void postCommand(@Nullable Object token, @NotNull Runnable runnable) {
        runCommand(new Command(false, false, token, runnable));
    }

    public final void removeCommands(@Nullable Object token) {
        runCommand(new Command(true, false, token, null));
    }

    @Nullable
    public final Handler getHandler() {
        Handler handler = this.handler;
        // With the flag off, each read of a non-null handler first flushes queued commands, so
        // commands left by the unlocked branch of runCommand are sent before the caller's new one.
        if (handler != null && !isLooperReady()) {
            sendAllPendingWork(handler);
        }
        return this.handler;
    }

    public final void delayCheckValid(boolean isImmediately) {
        log("delayCheckValid.");
        if (!getCheckValidConfig().getEnableCheckValid()) {
            log("delayCheckValid. unable check valid! ");
            return;
        }
        Handler handler = getHandler();
        if (handler != null) {
            log("delayCheckValid. post check valid");
            // Cancel any pending check first so at most one check is scheduled at a time.
            handler.removeCallbacks(checkValidRunnable);
            if (isImmediately) {
                handler.post(checkValidRunnable);
            } else handler.postDelayed(checkValidRunnable, getCheckValidConfig().getCheckValidPostDelayInterval());
        }
    }

    public final void sendAllPendingWork(Handler handler) {
        if (GothamCommonPlugins.getPlayerKitLog().isDebugEnabled() && (!pendingCommands.isEmpty()))
            log("sendAllPendingWork. mCommands.size:" + pendingCommands.size());
        // Loops until the queue looks empty; the null check covers another thread polling the last
        // item between isEmpty and poll.
        while (!pendingCommands.isEmpty()) {
            Command command = pendingCommands.poll();
            if (command != null) handleCommandWithHandler(command, handler);
        }
    }

    public final void runCommand(Command command) {
        if (GothamCommonPlugins.getPlayerKitLog().isDebugEnabled())
            log("runCommand. command:" + command);
        Handler handler = getHandler();
        if (handler != null) {
            handleCommandWithHandler(command, handler);
        } else if (isLooperReady()) {
            // Under the lock, a null handler means onLooperPrepared has not yet published it; its
            // drain runs after publication, so the command queued here is sent by that drain.
            synchronized (this) {
                Handler handlerAfterLock = getHandler();
                if (handlerAfterLock == null) {
                    pendingCommands.add(command);
                } else handleCommandWithHandler(command, handlerAfterLock);
            }
        } else {
            // No lock here, so no drain is guaranteed to follow; the command is flushed by the
            // next getHandler call that finds a handler.
            pendingCommands.add(command);
            // The handler was set after it was read above: the command waits in the queue
            if (getCheckValidConfig().getEnableCheckValid() && this.handler != null) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("commands_count", Integer.valueOf(pendingCommands.size()));
                    jSONObject.put("current_time", Long.valueOf(System.currentTimeMillis()));
                    GothamCommonPlugins.getPlayerKitLog().report("LooperReadyAlreadyCalled", null, jSONObject);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    public final void handleCommandWithHandler(Command command, Handler handler) {
        if (GothamCommonPlugins.getPlayerKitLog().isDebugEnabled()) log("handleCommandWithHandler, command:" + command);
        // Drops every queued callback and message whose obj is the token; Android treats a null
        // token as matching all, so removeCommands(null) clears the whole queue.
        if (command.isRemove) {
            handler.removeCallbacksAndMessages(command.getToken());
        } else {
            // The runnable becomes the message callback and the token its obj, which lets a later
            // removeCommands with the same token cancel it.
            Message msg = Message.obtain(handler, command.runnable);
            msg.obj = command.getToken();
            // A front-of-queue send overtakes queued messages; postCommand always passes false.
            if (command.isPostFront) {
                handler.sendMessageAtFrontOfQueue(msg);
            } else handler.sendMessage(msg);
        }
    }

    private final void checkValid() {
        log("checkValid. lastCheckValidTime: " + this.lastCheckValidTime + ", lastCheckValidTimeClock: " + this.lastCheckValidTimeClock);
        // A recovery report needs an outstanding invalid report, the shared cap not yet reached,
        // and valid still false.
        if (hasReported && fallBackReportCount < getCheckValidConfig().getMaxReportTime() && !valid) {
            log("checkValid. recover valid, recoverReportTime:" + fallBackReportCount);
            validRecovered = true;
            // Time since invalidStartClock, measured on the monotonic clock.
            this.invalidInterval = SystemClock.elapsedRealtime() - this.invalidStartClock;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("InvalidInterval", Long.valueOf(this.invalidInterval));
                log("reportRecoverValid. " + jSONObject);
                GothamCommonPlugins.getPlayerKitLog().report("UniAsyncRestore", null, jSONObject);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            fallBackReportCount = fallBackReportCount + 1;
            hasReported = false;
        }
        // Runs on the handler thread, so reaching here shows the looper is processing messages;
        // the check then schedules its next run after the configured delay.
        valid = true;
        lastCheckValidTime = System.currentTimeMillis();
        lastCheckValidTimeClock = SystemClock.elapsedRealtime();
        delayCheckValid(false);
    }

    public final void reportInvalidIfNeeded() {
        fallBackCount = fallBackCount + 1;
        // Example with fallBackTimeToReport 3 and maxReportTime 2: calls one and two only log, the
        // third reports, and later calls are skipped until checkValid clears hasReported.
        if (fallBackCount >= getCheckValidConfig().getFallBackTimeToReport() && !hasReported && fallBackReportCount < getCheckValidConfig().getMaxReportTime()) {
            log("reportInvalidIfNeed report, fallBackReportTime:" + fallBackReportCount);
            reportingInvalid = true;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("lastInvalidThreadState", this.lastInvalidThreadState);
                jSONObject.put("lastCheckValidTime", Long.valueOf(lastCheckValidTime));
                jSONObject.put("lastCheckValidInterval", Long.valueOf(SystemClock.elapsedRealtime() - lastCheckValidTimeClock));
                log("reportInvalid. " + jSONObject);
                GothamCommonPlugins.getPlayerKitLog().report("UniAsyncInvalid", null, jSONObject);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            hasReported = true;
        } else if (GothamCommonPlugins.getPlayerKitLog().isDebugEnabled()) {
            log("reportInvalidIfNeed not report, fallBackCount:" + fallBackCount + ", configCount:" + getCheckValidConfig().getFallBackTimeToReport() + ", hasReport:" + hasReported + ", fallBackReportTime:" + fallBackReportCount + ", maxReportTime:" + getCheckValidConfig().getMaxReportTime());
        }
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A queued request: either a post of runnable tagged with token, or, with isRemove, a removal
     * of everything tagged with token; removal commands carry a null runnable.
     */
    public static final class Command {


        @Nullable
        public Object token;

        @Nullable
        public Runnable runnable;

        public boolean isRemove;

        public boolean isPostFront;



        @Nullable
        public final Object getToken() {
            return this.token;
        }


        public Command( boolean isRemove, boolean isPostFront, @Nullable Object token, @Nullable Runnable runnable) {
            this.isRemove = isRemove;
            this.isPostFront = isPostFront;
            this.token = token;
            this.runnable = runnable;
        }


        @Override
        @NotNull
        public String toString() {
            // hashCode tells instances apart, since two commands can have equal fields.
            String str = hashCode() + " (isRemove=" +
                    isRemove + ", isPostFront=" +
                    isPostFront + ", token=" +
                    token + ", runnable=" +
                    runnable + ')';
            return "Command , " + str;
        }
    }

    public static final class CommandThread extends HandlerThread {

        public final NonBlockHandler this$0;

        /**
         * Zero unless the three-argument constructor set it; used only in the log line.
         */
        public int priority;


        public CommandThread( NonBlockHandler this$0, String name) {
            super(name);
            this.this$0 = this$0;
        }

        public CommandThread( NonBlockHandler this$0, String name, int priority) {
            super(name, priority);
            this.this$0 = this$0;
            this.priority = priority;
        }

        @Override
        public void onLooperPrepared() {
            // Runs on the new thread before its loop starts, so handler is set before any message
            // is handled.
            this$0.log("handler thread priority " + priority);
            NonBlockHandler this_$iv = this$0;
            Handler handle = new Handler(this_$iv.thread.getLooper());
            // Publish under the lock, then drain outside it: any command queued by runCommand's
            // locked branch before this point is picked up by the drain below.
            synchronized (this$0) {
                this$0.handler = handle;
            }
            this$0.sendAllPendingWork(handle);
            // Starts the heartbeat at once, now that a handler exists.
            this$0.delayCheckValid(true);
            // Message logging is attached only if debug was enabled when the looper started.
            if (GothamCommonPlugins.getPlayerKitLog().isDebugEnabled()) {
                getLooper().setMessageLogging(message ->
                        GothamCommonPlugins.getPlayerKitLog().info("NonBlockHandler", "MessageLogging: " + message));
            }
        }
    }

    public static final class Companion  {


        public Companion( ) {

        }


    }
}
