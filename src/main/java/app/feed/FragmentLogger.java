/*
 * Declares a logger for fragment state keyed by a string that getFragmentKey derives from a
 * Fragment. The default methods turn Fragment-based calls into key-based ones: each resolves the
 * key first, silently drops the call when the key is null, then forwards its flags to one abstract
 * log method. Implementations supply key derivation and the key-based methods, and observeEnabled
 * exposes an RxJava stream of booleans.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface FragmentLogger {

    void clearCache();

    String getFragmentKey(Fragment fragment);

    void setLogLevel(int level);

    void resetLogger();

    void stopLogger();

    void flushLogs();

    void setTag(String tag);

    void logKeyValue(@NonNull String key, @NonNull String value);

    void clearLogs();

    void flushPending();

    void logErrorMessage(@NonNull String message, Throwable throwable);

    void setSessionTimeout(long timeoutMs);

    void logSessionState(@NonNull String fragmentKey, boolean isVisible);

    void logPairWithFlag(String fragmentKey, @NonNull String value, boolean isVisible);

    void logStateFlags(@NonNull String fragmentKey, boolean isViewCreated, boolean isVisible);

    void logHidden(@NonNull String fragmentKey, boolean isHidden);

    void logFaultDetail(@NonNull String fragmentKey, Throwable throwable, boolean isRemoving);

    void logetachState(@NonNull String fragmentKey, boolean isDetached);

    void logFullRecord(@NonNull String fragmentKey, boolean isAdded, String tag, String fragmentClassName, String extras, Boolean isResumed, String errorMessage);

    void logResumeState(@NonNull String fragmentKey, boolean isResumed);

    void logThrowable(@NonNull String fragmentKey, Throwable throwable);

    void logPair(String key, String value);

    Observable<Boolean> observeEnabled();

    void logVisibility(@NonNull String fragmentKey, boolean isVisible);

    void startLogger();

    void logttachState(@NonNull String fragmentKey, boolean isAttached);

    void logLifecycle(@NonNull String fragmentKey, boolean isAdded);

    void logName(@NonNull String fragmentKey);

    /**
     * Forwards to logSessionState, not to logVisibility.
     */
    default void logFragmentVisible(Fragment fragment, boolean isVisible) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logSessionState(fragmentKey, isVisible);
        }
    }

    default void logFragmentError(Fragment fragment, Throwable throwable) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logThrowable(fragmentKey, throwable);
        }
    }

    /**
     * The isResumed flag is passed on as the isAttached argument of logttachState.
     */
    default void logFragmentResume(Fragment fragment, boolean isResumed) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logttachState(fragmentKey, isResumed);
        }
    }

    /**
     * The isPaused flag is forwarded as the isHidden argument of logHidden.
     */
    default void logFragmentPause(Fragment fragment, boolean isPaused) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logHidden(fragmentKey, isPaused);
        }
    }

    /**
     * The isAdded flag reaches logResumeState as its isResumed argument.
     */
    default void logFragmentStart(Fragment fragment, boolean isAdded) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logResumeState(fragmentKey, isAdded);
        }
    }

    /**
     * The fragment key is passed in the message parameter of logErrorMessage.
     */
    default void logFragmentFailure(Fragment fragment, Throwable throwable) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logErrorMessage(fragmentKey, throwable);
        }
    }

    /**
     * The isStopped flag reaches logVisibility as its isVisible argument.
     */
    default void logFragmentStop(Fragment fragment, boolean isStopped) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logVisibility(fragmentKey, isStopped);
        }
    }

    /**
     * Same as logFragmentWithTag with a null tag, so it also skips fragments whose key is null.
     */
    default void logFragmentLoad(Fragment fragment, boolean isLoaded) {
        logFragmentWithTag(fragment, isLoaded, null);
    }

    default void logFragmentCreate(Fragment fragment, boolean isCreated) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logLifecycle(fragmentKey, isCreated);
        }
    }

    /**
     * Unlike the Fragment-based defaults, the key is used as given with no null check, and every
     * optional field is null.
     */
    default void logEvent(@NonNull String eventKey, boolean isEventOccurred) {
        logFullRecord(eventKey, isEventOccurred, null, null, null, null, null);
    }

    default void logFragmentDetach(Fragment fragment, boolean isDetached) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logetachState(fragmentKey, isDetached);
        }
    }

    /**
     * isAdded and isResumed fill the isViewCreated and isVisible positions of logStateFlags, in
     * that order.
     */
    default void logFragmentState(Fragment fragment, boolean isAdded, boolean isResumed) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logStateFlags(fragmentKey, isAdded, isResumed);
        }
    }

    /**
     * isResumed is passed as the isRemoving argument of logFaultDetail.
     */
    default void logFragmentFault(Fragment fragment, Throwable throwable, boolean isResumed) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logFaultDetail(fragmentKey, throwable, isResumed);
        }
    }

    /**
     * The tag goes into the fifth position of logFullRecord, its extras parameter, leaving its tag
     * parameter null; tag "home" produces logFullRecord(key, isAdded, null, null, "home", null,
     * null).
     */
    default void logFragmentWithTag(Fragment fragment, boolean isAdded, String tag) {
        String fragmentKey = getFragmentKey(fragment);
        if (fragmentKey != null) {
            logFullRecord(fragmentKey, isAdded, null, null, tag, null, null);
        }
    }
}
