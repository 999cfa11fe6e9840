/*
 * Callback receiving a managed view, an index and a float progress.
 */
package app.view;

/**
 * 进度变化监听器
 */
public interface ProgressListener {
    void onProgressChanged(ManagedView view, int index, float progress);
}
