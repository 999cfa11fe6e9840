package com.velbeno.image.request.cdntransform;

/** The transformer for image types the decoder supports as they are: the address is kept. */
public class PassthroughCDNTransformer implements IImageCDNTransformer {
}
