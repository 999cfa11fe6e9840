/*
 * Describes one JPEG segment kind by its marker, signature and body, and decides whether it is
 * complete enough to be written out.
 */
package com.xiaomi.exif.identifier;

import app.startup2.LogOptFlag;

public abstract class SegmentIdentifier {
    public abstract byte[] getSignature();

    public abstract String getName();

    public abstract byte getMarker();

    public abstract byte[] getBody();

    public abstract void setBody(byte[] body);

    /**
     * Checks run in order: marker range, then a null or empty signature, then a null or empty
     * body; getName is only fetched when logging is on. The marker is a signed byte, so 0xE1 is
     * -31 and 0xE2 to 0xFF are -30 to -1; bytes 0x80 to 0xE0 fall below -31 and fail, while 0x00
     * to 0x7F are non-negative and pass.
     */
    public final boolean isValid() {
        // Markers below APP1 (0xE1) are not accepted
        if (this.getMarker() < -31) {
            if (LogOptFlag.logOptFlag != 0) {
                String name = this.getName();
            }

            return false;
        } else {
            byte[] signature = this.getSignature();
            if (signature != null && signature.length != 0) {
                byte[] body = this.getBody();
                if (body != null && body.length != 0) {
                    return true;
                } else {
                    if (LogOptFlag.logOptFlag != 0) {
                        String name = this.getName();
                    }

                    return false;
                }
            } else {
                if (LogOptFlag.logOptFlag != 0) {
                    String name = this.getName();
                }

                return false;
            }
        }
    }
}
