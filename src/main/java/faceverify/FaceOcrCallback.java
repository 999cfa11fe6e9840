/*
 * Feeds the OCR step of face verification into shared singletons. Image bytes and the recognized
 * name and number go into FaceVerifyManager's ocrData, and the work state and final result also go
 * to FaceVerifyManager. Every configuration question is answered from FaceConfigManager.
 */
package faceverify;

import android.app.Activity;

import com.veldavan.face.WorkState;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ui.ToygerLandActivity;
import com.veldavan.face.ui.ToygerPortActivity;
import com.veldavan.face.verify.IOcrResultCallback;

import faceverify.FaceConfigManager;
import faceverify.FaceVerifyManager;

public class FaceOcrCallback implements IOcrResultCallback {
  @Override
  public void init() {
    FaceVerifyManager.getInstance().setWorkState(WorkState.INIT);
  }

  @Override
  public void updateBackBitmap(byte[] bitmapBytes) {
    FaceVerifyManager.getInstance().ocrData.backImage = bitmapBytes;
  }

  @Override
  public void updateFrontBitmap(byte[] bitmapBytes) {
    FaceVerifyManager.getInstance().ocrData.frontImage = bitmapBytes;
  }

  @Override
  public void updateOcrInfo(String name, String num) {
    // A fresh OCRInfo replaces any earlier one, so a second call discards the first name and
    // number rather than merging with them.
    OCRInfo ocrInfo = new OCRInfo();
    ocrInfo.name = name;
    ocrInfo.num = num;
    FaceVerifyManager.getInstance().ocrData.ocrInfo = ocrInfo;
  }

  @Override
  public void sendResAndExit(String result) {
    FaceVerifyManager.getInstance().sendResponseAndExit(result, "");
  }

  @Override
  public OSSConfig getOSSConfig() {
    return FaceConfigManager.getInstance().getOssConfig();
  }

  @Override
  public IDTUIListener getUiCustomListener() {
    return FaceConfigManager.getInstance().getUiCustomListener();
  }

  @Override
  public boolean needUseOss() {
    return FaceConfigManager.getInstance().needUseOss();
  }

  @Override
  public Class<? extends Activity> getFaceVerifyClazz() {
    // A landscape configuration selects ToygerLandActivity as the face verification screen; any
    // other configuration selects ToygerPortActivity.
    return FaceConfigManager.getInstance().isLandscape() ? ToygerLandActivity.class : ToygerPortActivity.class;
  }
}
