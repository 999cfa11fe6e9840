package qrcode;

/** The text a scanned code (or a link standing in for one) carries. */
public class QRCodeResult {

    private String qrCodeResult;

    public String getQRCodeResult() {
        return qrCodeResult;
    }

    public void setQRCodeResult(String qrCodeResult) {
        this.qrCodeResult = qrCodeResult;
    }
}
