package com.velbeno.image.request.cdntransform;

/** The transformer the selector picks for Tx CDN addresses. */
public class TxCDNTransformer implements IImageCDNTransformer {
}
