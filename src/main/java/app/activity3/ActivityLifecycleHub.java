/*
 * Holds one process-wide list of LifecycleCallbacks2 listeners that activity code can register and
 * remove. The interface gives every hook an empty or forwarding default, so a listener overrides
 * only the hooks it needs. The list is copy-on-write, so code walking it sees a snapshot and is
 * not disturbed by registrations made meanwhile.
 */
package app.activity3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.growth.privacy.dialog.kraftPricacyDialogHelper$1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleHub {

    /**
     * Declared before the static block, so it is already set when that block calls getInstance().
     */
    public static final ActivityLifecycleHub instance = new ActivityLifecycleHub();
    public final List<LifecycleCallbacks2> callbacks = new CopyOnWriteArrayList<>();

    static {
        // Registers one listener as soon as the class is loaded, before any other caller can
        // register its own.
        getInstance().registerCallbacks(new kraftPricacyDialogHelper$1());
    }

    public static ActivityLifecycleHub getInstance() {
        return instance;
    }

    public void registerCallbacks(@androidx.annotation.NonNull LifecycleCallbacks2 callbacks) {
        // A listener already in the list is ignored, so each one appears at most once; null is
        // dropped as well.
        if (this.callbacks.contains(callbacks) || callbacks == null) return;
        this.callbacks.add(callbacks);
    }

    public void unregisterCallbacks(LifecycleCallbacks2 callbacks) {
        this.callbacks.remove(callbacks);
    }

    public interface LifecycleCallbacks2 {
        /**
         * Forwards the payload's MotionEvent to the deprecated onTouchEvent, so a listener that
         * overrides only that older hook still receives the event.
         */
        default void onFragmentCreated(FragmentActivity fragment, TouchPayload payload) {
            onTouchEvent(fragment, payload.event);
        }

        default String interceptIntent(Intent intent) {
            return null;
        }

        default void onIntentView(Intent intent, View targetView) {
        }

        default void onKeyEvent(FragmentActivity fragment, KeyEvent event) {
        }

        default void onNewIntent(Intent intent) {
        }

        default void onFragmentSave(FragmentActivity fragment, Bundle outState) {
        }

        default void onContentViewSet(Activity activity, View content, ViewGroup.LayoutParams layoutParams) {
        }

        default void onTouchDispatched(FragmentActivity fragment, TouchPayload payload, boolean handled) {
        }

        default void onFragmentRestore(FragmentActivity fragment, Bundle savedInstanceState) {
        }

        default void onViewAttached(Activity activity, View decorView) {
        }

        @Deprecated default void onTouchEvent(FragmentActivity fragment, MotionEvent event) {
        }

        default void onStateSaved(@androidx.annotation.NonNull Bundle outState) {
        }

        default void onIntentReceived(FragmentActivity fragment, Intent intent) {
        }

        default void onRequestResult(Activity activity, int requestCode) {
        }
    }
}
