/*
 * A lazily created, process-wide singleton built through its holder class. It reads a per-path HDR
 * state for local videos from the KpPlayerPreferenceData preferences and hands newly created local
 * video paths to a background task.
 */
package com.kwai.framework.player.helper;

import android.text.TextUtils;

import app.context.AppContextHolder;

import com.kwai.async.AsyncRunner;

import playerhelper.LocalVideoCreatedTask;

import app.player2.PlayerLogger;

import prefs.PlayerPreferences;

public final class LocalVideoInfoHelper {
    public PlayerPreferences preferences =
            PlayerPreferences.obtain(AppContextHolder.getInstance().getContext(), "KpPlayerPreferenceData");

    public static final class Holder {
        public static final LocalVideoInfoHelper INSTANCE = new LocalVideoInfoHelper();
    }

    public static LocalVideoInfoHelper getInstance() {
        return Holder.INSTANCE;
    }

    public LocalVideoInfoHelper() {
    }

    public void onLocalVideoCreated(String path) {
        PlayerLogger.getInstance().info("onLocalVideoCreated ", path);
        // This method only logs the path and submits a LocalVideoCreatedTask to AsyncRunner with
        // this helper; the task does the actual work.
        AsyncRunner.execute(new LocalVideoCreatedTask(this, path));
    }

    public int getLocalHdrVideoState(String path) {
        int state = 0;
        // A null or empty path returns 0 without logging. A stored value outside 0..2, such as 5
        // or -1, becomes 0, and a failed preference read also leaves 0.
        if (!TextUtils.isEmpty(path)) {
            try {
                state = this.preferences.getInt(path, 0);
                if (state < 0 || state > 2) {
                    state = 0;
                }
            } catch (Exception e) {
                PlayerLogger.getInstance().error("LocalVideoInfoHelper", "preference failed ", e);
            }
            PlayerLogger.getInstance().info("LocalVideoInfoHelper", "getLocalHdrVideoState " + path + ' ' + state);
        }
        return state;
    }
}
