package qrdata;

import com.velbeno.plugin.qrcode.api.data.QRCodePage;

/**
 * One page of the QR code screen's pager. Items of the same page type are equal, so a page type
 * maps to one fragment.
 */
public class QrCodePageItem {

    public final QRCodePage pageType;

    public QrCodePageItem(QRCodePage pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QrCodePageItem && ((QrCodePageItem) o).pageType == pageType;
    }

    @Override
    public int hashCode() {
        return pageType == null ? 0 : pageType.hashCode();
    }
}
