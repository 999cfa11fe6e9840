package page.tracking;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.popup.common.Popup;

import pageconfig.CalculateEvent;

/**
 * A page tracker of the page monitor: it hears a page's lifecycle, its data request and its
 * drawing, given the page object (an activity, fragment, dialog or popup) or its page key.
 * Cancel, fail, request-end interception and calculate events have default handling in
 * {@link Defaults}, which does nothing and intercepts no request end.
 */
public interface PageTrackerListener {
    void onCreate(Object page);

    void onViewCreated(Object page);

    void onStart(Object page);

    void onResume(Object page);

    void onPause(Object page);

    void onDestroy(Object page);

    void onInit(Object page);

    void registerPageInfo(Object page, String pageName);

    void registerPageInfoIfNull(Object page, String pageName);

    void onPageRequestStart(Object page);

    void onPageRequestEnd(Object page);

    void onFinishDraw(Object page);

    void firstFrameDraw(Object page);

    void trackFirstFrameOnActivity(Activity activity);

    void trackFirstFrameOnFragment(Fragment fragment);

    void trackFirstFrameOnDialog(Dialog dialog);

    void trackFirstFrameOnPopup(Popup popup);

    void trackOnPageSelect(Fragment fragment);

    void trackOnPageSelect(Fragment fragment, boolean flag);

    void trackOnPageUnSelect(Fragment fragment);

    void trackDoInitAfterViewCreated(Fragment fragment, boolean isLazyTask, boolean isPreInitTask);

    /** Whether this tracker takes over the end of the page's request to url; by default not. */
    default boolean interceptPageRequestEnd(String pageKey, String url) {
        return Defaults.defaultInterceptPageRequestEnd(this, pageKey, url);
    }

    default void onCalculateEvent(String pageKey, CalculateEvent calculateEvent) {
        Defaults.onCalculateEvent(this, pageKey, calculateEvent);
    }

    default void onCancel(Object page, String reason) {
        Defaults.defaultOnCancel(this, page, reason);
    }

    default void onFail(String pageKey, String reason) {
        Defaults.defaultOnFail(this, pageKey, reason);
    }

    /** The default handling, which implementations that override a hook may still call. */
    final class Defaults {
        private Defaults() {
        }

        public static boolean defaultInterceptPageRequestEnd(PageTrackerListener listener, String pageKey, String url) {
            return false;
        }

        public static void onCalculateEvent(PageTrackerListener listener, String pageKey, CalculateEvent calculateEvent) {
        }

        public static void defaultOnCancel(PageTrackerListener listener, Object page, String reason) {
        }

        public static void defaultOnFail(PageTrackerListener listener, String pageKey, String reason) {
        }
    }
}
