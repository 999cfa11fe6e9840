package com.velbeno.image.request.cdntransform;

/** Rewrites an image address for one CDN's resize parameters; the selector picks one per address. */
public interface IImageCDNTransformer {
}
