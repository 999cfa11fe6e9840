package app.qrcode.decode;

/**
 * The options a picture is decoded with (QrCodeDecoder.decodeSync for a picture picked from the
 * album): its callers set none, so a picture is decoded with the decoder's own defaults.
 */
public final class DecodeOptions {
}
