package faceverify;

import com.veldavan.face.WorkState;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.verify.IVerifyResultCallBack;

import core.AppContextHolder;

/**
 * The running verification's work: its state, what the document scan collected, and its end,
 * which hands the result to the callback the verification was started with.
 */
public class FaceVerifyManager {
    private static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

    public WorkState workState;
    public final OcrData ocrData = new OcrData();

    public static FaceVerifyManager getInstance() {
        return INSTANCE;
    }

    public void setWorkState(WorkState workState) {
        this.workState = workState;
    }

    public void sendResponseAndExit(String code, String msg) {
        IVerifyResultCallBack callback = AppContextHolder.getInstance().getResultCallback();
        if (callback != null) {
            callback.sendResAndExit(code, msg);
        }
    }

    /** The card's front and back pictures and what was read from them. */
    public static class OcrData {
        public byte[] frontImage;
        public byte[] backImage;
        public OCRInfo ocrInfo;
    }
}
