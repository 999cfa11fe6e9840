package verification;

import java.util.concurrent.atomic.AtomicInteger;

import app.facerecognition.FaceLogger;

/**
 * The extras of one verification: its uuid and url, and the report of its result. reportFlag is
 * non-zero from setInfo until the result is reported; the result is reported once.
 */
public class VerifyExtras {
    public final AtomicInteger reportFlag = new AtomicInteger();
    public String verifyUuid;
    public String url;

    public void setInfo(String verifyUuid, String url) {
        this.verifyUuid = verifyUuid;
        this.url = url;
        this.reportFlag.set(1);
    }

    public void reportResult(String verifyType, String checkToken, int result) {
        if (this.reportFlag.getAndSet(0) == 0) {
            return;
        }
        FaceLogger.logInfo("verify result " + result + ", type " + verifyType + ", zt_verify_uuid "
                + this.verifyUuid + ", url " + this.url);
    }
}
