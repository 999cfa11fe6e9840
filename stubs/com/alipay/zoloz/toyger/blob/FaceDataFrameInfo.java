// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The capture engine's upload state of the verification.
package com.alipay.zoloz.toyger.blob;

public final class FaceDataFrameInfo {
    public static String info_cache;
    public static boolean info_got;

    private FaceDataFrameInfo() {
    }
}
