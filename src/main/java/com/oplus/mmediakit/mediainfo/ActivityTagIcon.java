package com.oplus.mmediakit.mediainfo;

/**
 * One ISO media box found by BoxParser: its header and the file offset it starts at.
 */
public class ActivityTagIcon {
    public final Header header;
    public final long position;

    public ActivityTagIcon(Header header, long position) {
        this.header = header;
        this.position = position;
    }

    /**
     * A box header: four-letter type and total box size; a large box stores its size in an extra
     * 64-bit field after the type.
     */
    public static class Header {
        public final String type;
        public long size;
        public boolean largeSize;

        public Header(String type) {
            this.type = type;
        }

        public int headerSize() {
            return largeSize ? 16 : 8;
        }
    }
}
