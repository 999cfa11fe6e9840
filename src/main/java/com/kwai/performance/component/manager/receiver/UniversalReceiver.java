package com.kwai.performance.component.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * The one place broadcast receivers are registered. A registration the system refuses (too many
 * receivers, a dead context) is logged and answered with null instead of failing the caller;
 * unregistering a receiver that is not registered is ignored.
 */
public final class UniversalReceiver {

    private static final String TAG = "UniversalReceiver";

    private UniversalReceiver() {
    }

    /** Registers the receiver (null to read a sticky broadcast) and returns the sticky intent. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        } catch (RuntimeException e) {
            Log.w(TAG, "registerReceiver failed", e);
            return null;
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            Log.w(TAG, "unregisterReceiver: not registered", notRegistered);
        }
    }
}
