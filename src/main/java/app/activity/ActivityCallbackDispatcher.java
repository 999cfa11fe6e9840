/*
 * Forwards a host FragmentActivity's activity results to listeners. startActivityForCallback
 * records one request code and one pending callback, and onActivityResult gives a matching result
 * to that callback alone, otherwise to every fragment in the host's support fragment manager.
 * Afterwards, every listener in the registered set is notified in either case. The host must pass
 * its own onActivityResult calls here for any of this to run, and a null entry in the set triggers
 * an event log describing the set.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import activityhost.ActivityCallbackHost;
import activityhost.PageUrlProvider;

import app.callback5.ActivityResultListener;

import androidx.annotation.NonNull;

import app.log.report.EventLogUtils;
import app.startup2.LogOptFlag;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;

public class ActivityCallbackDispatcher implements ActivityCallbackHost {
    public FragmentActivity host;

    public ActivityCallbackDispatcher(@NonNull FragmentActivity activity) {
        this.host = activity;
    }

    /**
     * Zero after a result is delivered or after clearPendingCallback, meaning no start is waiting.
     */
    public int requestCode;
    /**
     * Holds only one callback: a second start before the first result arrives replaces the earlier
     * callback, which then never fires.
     */
    public ActivityResultListener pendingCallback;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and a null listener can be
     * stored.
     */
    public Set<ActivityResultListener> callbacks = new HashSet<>();

    // 启动Activity，并设置回调
    @Override
    public void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback) {
        this.requestCode = requestCode;
        pendingCallback = callback;

        host.startActivityForResult(intent, requestCode);
    }

    // 带启动参数启动Activity，并设置回调
    @Override
    public void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback, Bundle options) {
        this.requestCode = requestCode;
        pendingCallback = callback;

        host.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is 0 when nothing is pending, so a match also needs a pending callback;
        // otherwise the result is passed to fragments.
        if (requestCode == this.requestCode && pendingCallback != null) {
            // 先清空，再发起回调
            final ActivityResultListener cb = pendingCallback;
            // Cleared before the call so that a callback which starts another activity for result
            // keeps its new pending slot instead of having it wiped afterwards.
            pendingCallback = null;
            this.requestCode = 0;

            if (cb != null) {
                cb.onActivityResult(requestCode, resultCode, data);
            }
        } else if (host.getSupportFragmentManager() != null) {
            final List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
            if (fragments != null) {
                // Iterates over an array copy so that fragments added or removed during delivery
                // do not break the loop.
                for (final Fragment fragment : fragments.toArray(new Fragment[fragments.size()])) {
                    if (fragment != null) {
                        // A throw from one fragment is swallowed so the remaining fragments still
                        // get the result; the trace prints only when LogOptFlag.logOptFlag is
                        // nonzero.
                        try {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        } catch (Throwable e) {
                            if (LogOptFlag.logOptFlag != 0) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // 拷贝一个副本再通知，避免在通知的过程中集合被修改
        int callbacksSize = callbacks.size();
        final ActivityResultListener[] callbacksArray = new ActivityResultListener[callbacksSize];
        callbacks.toArray(callbacksArray);

        boolean hasNull = false;
        // Null entries are skipped and only flagged, so one null cannot stop delivery to the rest.
        for (ActivityResultListener callback : callbacksArray) {
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            } else {
                hasNull = true;
            }
        }

        if (hasNull) {
            StringBuilder array = new StringBuilder();
            StringBuilder list = new StringBuilder();
            for (ActivityResultListener callback : callbacksArray) {
                if (callback != null) {
                    array.append(callback.getClass().getName());
                }
            }
            // Walks the live set as well as the snapshot, since listeners may add or remove
            // themselves while being notified, and the report shows both.
            for (ActivityResultListener callback : callbacks) {
                if (callback != null) {
                    list.append(callback.getClass().getName());
                }
            }

            JsonObject log = new JsonObject();
            log.addProperty("callback_array_size", String.valueOf(callbacksArray.length));
            log.addProperty("callback_list_size", String.valueOf(callbacks.size()));
            log.addProperty("callback_array", array.toString());
            log.addProperty("callback_list", list.toString());
            if (this.host instanceof PageUrlProvider) {
                log.addProperty("current_page_url", ((PageUrlProvider) this.host).getUrl());
            }
            log.addProperty("current_activity", this.host.getClass().getName());
            log.addProperty("requestCode", String.valueOf(requestCode));
            log.addProperty("resultCode", String.valueOf(resultCode));
            // An empty string when the result carried no Intent.
            log.addProperty("intent_uri", data == null ? "" : data.toUri(Intent.URI_INTENT_SCHEME));
            EventLogUtils.logCustomEvent("activity_callback_NPE", log.toString());
        }
    }

    // 清空请求码和待回调对象
    @Override
    public void clearPendingCallback() {
        // After this, a result with the old request code goes to the fragments instead of a
        // callback.
        requestCode = 0;
        pendingCallback = null;
    }

    @Override
    public void addActivityResultListener(ActivityResultListener callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeActivityResultListener(ActivityResultListener callback) {
        callbacks.remove(callback);
    }
}
