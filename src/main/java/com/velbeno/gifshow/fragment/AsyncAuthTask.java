package com.velbeno.gifshow.fragment;

import android.app.Activity;
import android.os.AsyncTask;

import com.velbeno.utility.Log;

import toast.ToastHelper;

/**
 * The last step of a third-party sign-in, run off the main thread for the page that started it;
 * a failure is logged and its message shown.
 */
public abstract class AsyncAuthTask extends AsyncTask<Void, Void, Boolean> {

    public final Activity activity;

    public AsyncAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void onError(Throwable t) {
        Log.e("AsyncAuthTask", "sign-in step failed", t);
        ToastHelper.show(t.getMessage());
    }
}
