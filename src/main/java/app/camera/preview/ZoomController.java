package app.camera.preview;

import androidx.annotation.NonNull;

public interface ZoomController {
    /**
     * 设置缩放监听器
     *
     * @param zoomListener 缩放监听器
     */
    void setOnZoomListener(@NonNull ZoomListener zoomListener);

    /**
     * 是否支持缩放
     *
     * @return true 支持缩放
     */
    boolean isZoomSupported();

    /**
     * 获取支持的最小缩放值
     */
    float getMinZoom();

    /**
     * 获取支持的最大缩放值
     */
    float getMaxZoom();

    /**
     * 设置缩放值
     */
    void setZoom(float zoom);

    /**
     * 按缩放级别设置缩放值
     */
    void setZoom(int zoomSteps);

    /**
     * 获取最大缩放级别
     */
    int getMaxZoomSteps();

    /**
     * 获取缩放值 。
     */
    float getZoom();

    /**
     * 重置缩放状态
     */
    void reset();

    interface ZoomListener {
        /**
         * 缩放变化通知
         *
         * @param lastValue 上次的缩放值
         * @param curValue  当前的缩放值
         */
        void onZoomChanged(float lastValue, float curValue);
    }
}
