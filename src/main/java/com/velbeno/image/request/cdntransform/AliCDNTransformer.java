package com.velbeno.image.request.cdntransform;

/** The transformer the selector picks for Ali CDN addresses, and its default. */
public class AliCDNTransformer implements IImageCDNTransformer {
}
