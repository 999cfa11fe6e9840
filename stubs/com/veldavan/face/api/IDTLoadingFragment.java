// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The loading page's fragment type.
package com.veldavan.face.api;

import android.widget.FrameLayout;

public interface IDTLoadingFragment {
    interface IMessageBoxCB {
        void onOK();

        void onCancel();
    }

    void initTitleBar(boolean show);

    FrameLayout getAuthorizationViewContainer();

    void setCloseCallBack(IDTFragment.ICloseCallBack callBack);

    void onUILoadSuccess();

    void hideAuthorizationView();

    void showAuthorizationView();

    void hideLoadingView();

    void showMessageBox(String title, String message, String confirmBt, String cancelBt, String code, IMessageBoxCB callback);
}
