/*
 * Listens to an RxJava event stream and handles each Response2 whose error code equals the
 * configured throttling code. For each one it stores a ThrottlingRegistry entry keyed by the
 * request's raw URL path, which expires after the response's throttling duration on the
 * elapsedRealtime clock.
 */
package com.velbeno.retrofit.throttling.v2;

import android.os.SystemClock;

import java.net.URL;

import events.Response2;

import io.reactivex.functions.Consumer;

import utils.ByteUtils;

public class ThrottlingRecorder implements Consumer<Object> {
  @Override
  public void accept(Object event) throws Exception {
    if (!(event instanceof Response2)) {
      return;
    }

    Response2 response = (Response2) event;
    if (response.getErrorCode() != ByteUtils.getInstance().getConfig().getThrottlingErrorCode()) {
      return;
    }

    URL url = null;
    if (response.getResponse() != null) {
      url = response.getResponse().request().url().url();
    }
    if (url == null) {
      return;
    }

    ThrottlingRegistry registry = ThrottlingRegistry.getInstance();
    String path = url.getPath();
    // A later throttling response for the same path replaces the earlier entry, which restarts its
    // window.
    long duration = response.getThrottlingMillis();
    String message = response.getErrorMessage();
    // 直接使用原始路径作为key
    registry.entries.put(path, new ThrottlingRegistry.Entry(SystemClock.elapsedRealtime() + duration, message));
  }
}
