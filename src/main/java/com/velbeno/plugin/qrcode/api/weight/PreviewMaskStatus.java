package com.velbeno.plugin.qrcode.api.weight;

/**
 * What the scan box shows: the QR scan line, the growing box around a selected commodity, or a box
 * the user drags by hand.
 */
public enum PreviewMaskStatus {
    SCAN_QR_CODE,
    SELECT_COMMODITY,
    MANUAL_SLIDE
}
