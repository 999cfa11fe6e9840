/*
 * Generic lookup returning a stage and value preload status for a target.
 */
package app.preload;

/**
 * 获取目标预加载任务的预加载状态
 */
public interface PreloadStatusProvider<T> {
  interface PreloadStatus {

    int getStage();

    long getValue();
  }

  PreloadStatus getPreloadStatus(T param);
}
