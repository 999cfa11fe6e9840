package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.callback5.ActivityResultListener;

/**
 * Opens the web pages' activities: from any context, or from an activity that wants the page's
 * result handed to a listener.
 */
public final class WebViewLauncher {

    private WebViewLauncher() {
    }

    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the page and hands its result to the listener (a GifshowActivity routes it). */
    public static void startForResult(Activity activity, Intent intent, int requestCode,
            ActivityResultListener listener) {
        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).startActivityForCallback(intent, requestCode, listener);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
