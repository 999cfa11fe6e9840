/*
 * Lifecycle observer that hides the soft keyboard when its owner pauses, using an Activity owner
 * directly and a Fragment owner through its host activity.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import app.insets.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HideSoftInputOnPauseObserver implements LifecycleEventObserver {
    /**
     * Holds no state, so one shared instance can observe any number of owners.
     */
    public static final HideSoftInputOnPauseObserver INSTANCE = new HideSoftInputOnPauseObserver();
    
    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event ev) {
        if (PatchProxy.applyVoidTwoRefs(source, ev, this, HideSoftInputOnPauseObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(ev, "event");
        // Other events, and owners that are neither an Activity nor a Fragment, are ignored.
        if (ev == Lifecycle.Event.ON_PAUSE) {
            if (source instanceof Activity) {
                KeyboardUtils.hideKeyboard((Activity)source);
            }
            else if (source instanceof Fragment) {
                Fragment fragment = (Fragment) source;
                // PatchProxy may take over hiding the keyboard for the fragment, in which case the
                // inline path is skipped.
                if (!PatchProxy.applyVoidOneRefs(fragment, null, KeyboardUtils.class, "3")) {
                    Intrinsics.checkNotNullParameter(fragment, "<this>");
                    // requireActivity throws if the fragment is not attached to an activity.
                    FragmentActivity hostActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                    KeyboardUtils.hideKeyboard(hostActivity);
                }
            }
        }
    }
}
