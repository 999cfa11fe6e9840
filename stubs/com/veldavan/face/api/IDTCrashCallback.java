// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its crash listener type (the SDK's init checks that it loads).
package com.veldavan.face.api;

public interface IDTCrashCallback {
    void onCrash(Throwable throwable);
}
