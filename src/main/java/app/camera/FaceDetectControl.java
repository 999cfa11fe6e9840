/*
 * Contract for switching face detection on, toggling its support, and reading or replacing its
 * config.
 */
package app.camera;

import com.kwai.camerasdk.models.FaceDetectConfig;

public interface FaceDetectControl {

    void setDetecting(boolean isDetecting);

    //配置参数
    void setConfig(FaceDetectConfig config);

    FaceDetectConfig getConfig();

    //是否支持人脸检测
    void setEnabled(boolean enabled);
}
