// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The capture page's fragment type: what the capture page tells it
// (camera, tips, countdown, verify steps, message boxes) and the callbacks it hands back.
package com.veldavan.face.api;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Map;

public interface IDTFragment {
    interface ICloseCallBack {
        void onClose();

        void onBack();
    }

    interface IDTCallBack {
        void onElderAudioSwitch(boolean open);

        void onFaceRegionChange(Map<String, Object> region);
    }

    boolean isActive();

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    void setCloseCallBack(ICloseCallBack callBack);

    void setDTCallBack(IDTCallBack callBack);

    boolean onMessageBoxShow(String title, String info, String confirm, String cancel, String errorCode,
            IDTUICallBack.MessageBoxCallBack callBack);

    void hideMessageBox();

    boolean hasShowMessageBox();

    boolean onBackPressed();

    void onCameraPreviewBegin(int width);

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double ratioX, double ratioY);

    void onFaceTipsUpdateFace(String livenessTip, String faceTip, Bundle bundle);

    void onRetry(int retryTimes);

    void onTimeChanged(int offset, int max);

    void onUILoadSuccess();

    void onVerifyBegin();

    void onVerifyEnd();

    void onPhotinusBegin();

    void onPhotinusInterrupt();

    void onPhotinusColorUpdate(int alpha);

    void onPhotinusEnd();
}
