// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The answer type of its server calls.
package com.veldavan.face.network;

public interface APICallback<T> {
    void onSuccess(T t);

    void onError(String errorCode, String msg, String extMsg);
}
