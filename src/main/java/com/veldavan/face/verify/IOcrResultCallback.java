package com.veldavan.face.verify;

import android.app.Activity;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.OSSConfig;

/**
 * What the document scan hands back while it runs: the card's pictures and what was read from
 * them, and the result that ends it; and what it asks for: the upload settings, the page hooks and
 * the face capture page to go on with.
 */
public interface IOcrResultCallback {
    void init();

    void updateBackBitmap(byte[] bitmapBytes);

    void updateFrontBitmap(byte[] bitmapBytes);

    void updateOcrInfo(String name, String num);

    void sendResAndExit(String result);

    OSSConfig getOSSConfig();

    IDTUIListener getUiCustomListener();

    boolean needUseOss();

    Class<? extends Activity> getFaceVerifyClazz();
}
