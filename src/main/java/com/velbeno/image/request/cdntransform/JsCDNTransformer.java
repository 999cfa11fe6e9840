package com.velbeno.image.request.cdntransform;

/** The transformer the selector picks for Js CDN addresses. */
public class JsCDNTransformer implements IImageCDNTransformer {
}
