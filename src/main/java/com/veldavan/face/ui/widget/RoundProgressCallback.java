/*
 * Callback that reports integer progress and then completion.
 */
package com.veldavan.face.ui.widget;

public interface RoundProgressCallback {

    public void onProgress(int progress);

    public void onFinish();
}
