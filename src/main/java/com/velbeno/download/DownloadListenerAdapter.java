/*
 * Routes six DownloadListener callbacks, each made final, to on-prefixed methods that do nothing
 * unless overridden, onPaused among them; warn and resumed are not routed, so a subclass still
 * overrides those under their own names.
 */
package com.velbeno.download;

/**
 * A DownloadListener whose methods are named onStarted, onProgress, onCompleted, onError and
 * onCanceled.
 */
public abstract class DownloadListenerAdapter extends DownloadListener {

  /**
   * Final, so a subclass cannot override started directly and bypass onStarted; the other five
   * routed callbacks follow the same pattern.
   */
  @Override
  public final void started(DownloadTask task) {
    onStarted(task);
  }

  @Override
  public final void progress(DownloadTask task, long soFarBytes, long totalBytes) {
    onProgress(task, soFarBytes, totalBytes);
  }

  @Override
  public final void paused(DownloadTask task, long soFarBytes, long totalBytes) {
    onPaused(task, soFarBytes, totalBytes);
  }

  @Override
  public final void completed(DownloadTask task) {
    onCompleted(task);
  }

  @Override
  public final void error(DownloadTask task, Throwable error) {
    onError(task, error);
  }

  @Override
  public final void canceled(DownloadTask task) {
    onCanceled(task);
  }

  public void onStarted(DownloadTask task) {
  }

  public void onProgress(DownloadTask task, long soFarBytes, long totalBytes) {
  }

  public void onPaused(DownloadTask task, long soFarBytes, long totalBytes) {
  }

  public void onCompleted(DownloadTask task) {
  }

  public void onError(DownloadTask task, Throwable error) {
  }

  public void onCanceled(DownloadTask task) {
  }
}
