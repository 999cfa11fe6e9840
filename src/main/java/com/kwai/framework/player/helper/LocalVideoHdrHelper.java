/*
 * Keeps one shared helper per process that reads a per-video HDR state from the
 * "KpPlayerPreferenceData" preference store and hands newly created local videos to a background
 * task. Reads return only 0, 1 or 2.
 */
package com.kwai.framework.player.helper;

import android.text.TextUtils;

import app.context.AppContextHolder;
import com.kwai.async.AsyncExecutor;
import logging.AppLogger;
import playerhelper.LocalVideoCreatedTask;
import preference.PreferenceStore;

public final class LocalVideoHdrHelper {

  /**
   * Holder idiom: INSTANCE is built when getInstance first touches this class, which also opens
   * the preference store.
   */
  public static final class SingletonHolder {

    public static final LocalVideoHdrHelper INSTANCE = new LocalVideoHdrHelper();
  }

  public static LocalVideoHdrHelper getInstance() {
    return LocalVideoHdrHelper.SingletonHolder.INSTANCE;
  }

  public PreferenceStore preferences;

  public LocalVideoHdrHelper() {
    this.preferences =
        PreferenceStore.open(AppContextHolder.getInstance().getContext(),
            "KpPlayerPreferenceData");
  }

  public int getLocalHdrVideoState(String uri) {
    int i = 0;
    // A null or empty uri skips the lookup and logging and returns 0.
    if (!TextUtils.isEmpty(uri)) {
      try {
        i = preferences.getInt(uri, 0);
        // A stored 5 or -1 becomes 0, so callers never see other states.
        if (i < 0 || i > 2) {
          i = 0;
        }
      } catch (Exception e) {
        AppLogger.getInstance().error("LocalVideoInfoHelper", "preference failed ", e);
        i = 0;
      }
      AppLogger.getInstance().info("LocalVideoInfoHelper", "getLocalHdrVideoState " + uri + " " + i);
    }
    return i;
  }

  public void onLocalVideoCreated(String videoPath) {
    AppLogger.getInstance().info("onLocalVideoCreated ", videoPath);
    // Returns at once, before the task runs; the task receives this helper.
    AsyncExecutor.execute(new LocalVideoCreatedTask(this, videoPath));
  }
}
