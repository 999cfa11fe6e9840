package com.velbeno.image.request.cdntransform;

/**
 * A request's setting for resizing a CDN image on the CDN side; a request that carries one counts
 * as CDN-transformed.
 */
public class CdnTransformConfig {
}
