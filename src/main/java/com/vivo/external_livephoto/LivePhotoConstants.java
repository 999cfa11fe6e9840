/*
 * String constants for live photo handling: file suffixes and MIME types. Each enum constant
 * carries its literal in value, and one media column name is also defined.
 */
package com.vivo.external_livephoto;

import androidx.annotation.Keep;

@Keep
public class LivePhotoConstants {

    public enum Suffix {
        JPEG(".jpg"),
        MP4(".mp4"),
        ;

        public String value;
        public String value() {
            return this.value;
        }

        Suffix(String value) {
            this.value = value;
        }
    }

    public enum Mime {
        MP4("video/mp4"),
        MOV("video/quicktime"),
        JPEG("image/jpeg"),
        HEIC("image/heic"),
        ;

        public String value;
        public String value() {
            return this.value;
        }

        Mime(String value) {
            this.value = value;
        }
    }

    /**
     * The same literal appears as a column in the projection of MotionPhotoUtils.queryLivePhoto.
     */
    public static final String LIVE_PHOTO_COLUMN = "live_photo";
}
