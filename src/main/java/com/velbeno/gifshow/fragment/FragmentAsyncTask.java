package com.velbeno.gifshow.fragment;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;

import logging.Logger;
import schedulers.AppSchedulers;

/**
 * Work for a page done off the main thread: execute runs doInBackground on a background thread,
 * then onPostExecute on the main thread with its result, unless the page's activity has finished
 * meanwhile. A doInBackground that fails gives a null result.
 */
public abstract class FragmentAsyncTask<Params, Result> {
    private final WeakReference<FragmentActivity> activity;

    public FragmentAsyncTask(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public abstract Result doInBackground(Params... params) throws IOException;

    public void onPostExecute(Object result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        AppSchedulers.BACKGROUND.scheduleDirect(() -> {
            Result result = null;
            try {
                result = doInBackground(params);
            } catch (IOException e) {
                Logger.warn("FragmentAsyncTask", "background work failed: " + e);
            }
            Result done = result;
            AppSchedulers.MAIN.scheduleDirect(() -> {
                FragmentActivity page = activity.get();
                if (page != null && !page.isFinishing()) {
                    onPostExecute(done);
                }
            });
        });
    }
}
