package qrdata;

import com.velbeno.plugin.qrcode.api.data.QRCodePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qrscan.ScanPageProvider;

/**
 * The pages of the QR code screen (bound as "KEY_QRCODE_DATA_PROVIDER"): the page types to show,
 * the page selected first and the scan page provider each page's fragment is made with. The
 * screen shows the QR code scan page.
 */
public class QrCodeDataProvider {

    /** The page types to show, in pager order. */
    public List<QRCodePage> data = Collections.singletonList(QRCodePage.QR_CODE_SCAN);

    /** Index of the page selected when the pager is set up. */
    public int currentIndex;

    public final ScanPageProvider scanCallback;

    private final List<QrCodePageItem> pages = new ArrayList<>();

    public QrCodeDataProvider(ScanPageProvider scanCallback) {
        this.scanCallback = scanCallback;
    }

    /** Makes one page item for each page type. */
    public void applyData(List<QRCodePage> data) {
        this.data = data;
        pages.clear();
        if (data != null) {
            for (QRCodePage page : data) {
                pages.add(new QrCodePageItem(page));
            }
        }
    }

    public List<QrCodePageItem> getPages() {
        return pages;
    }
}
