/*
 * Gson model of a segmentation reply, nested three levels deep. The BaseResponse's "data" holds a
 * SegmentResult with an int status, a message and a list of SegmentItem; each item has a name and
 * a list of SegmentMask read from the JSON key "mask"; each mask carries a url, a type and a
 * containSegRes flag. Lists are nullable, while the strings start empty.
 */
package airesponse;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SegmentResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    @Nullable
    public SegmentResult data;

    @Nullable
    public final SegmentResult getData() {
        return data;
    }

    public static final class SegmentResult implements Serializable {

        /**
         * Primitive, so a missing key leaves 0 rather than null.
         */
        @com.google.gson.annotations.SerializedName("status")
        public int status;

        @com.google.gson.annotations.SerializedName("message")
        @NotNull
        public String message;

        @com.google.gson.annotations.SerializedName("segmentResult")
        @Nullable
        public ArrayList<SegmentItem> segmentResult;

        /**
         * The empty message default applies only when PatchProxy.applyVoid returns false;
         * otherwise message stays null.
         */
        public SegmentResult() {
            if (PatchProxy.applyVoid(this, SegmentResult.class, "1")) {
                return;
            }
            this.message = "";
        }

        public final int getStatus() {
            return status;
        }

        @NotNull
        public final String getMessage() {
            return message;
        }

        @Nullable
        public final ArrayList<SegmentItem> getSegmentResult() {
            return segmentResult;
        }
    }

    public static final class SegmentItem implements Serializable {
        @com.google.gson.annotations.SerializedName("name")
        @NotNull
        public String name;

        /**
         * Read from the JSON key "mask", not "maskList"; only the annotation value ties this field
         * to the payload.
         */
        @com.google.gson.annotations.SerializedName("mask")
        @Nullable
        public ArrayList<SegmentMask> maskList;

        public SegmentItem() {
            if (PatchProxy.applyVoid(this, SegmentItem.class, "1")) {
                return;
            }
            this.name = "";
        }

        @NotNull
        public final String getName() {
            return name;
        }

        @Nullable
        public final ArrayList<SegmentMask> getMaskList() {
            return maskList;
        }
    }

    public static final class SegmentMask implements Serializable {
        @com.google.gson.annotations.SerializedName("url")
        @NotNull
        public String url;

        /**
         * Primitive boolean, so an absent key reads as false.
         */
        @com.google.gson.annotations.SerializedName("containSegRes")
        public boolean containSegRes;

        @com.google.gson.annotations.SerializedName("type")
        @NotNull
        public String type;

        /**
         * Shared empty companion instance, built through the marker constructor with null.
         */
        @NotNull
        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        public final boolean getContainSegRes() {
            return containSegRes;
        }

        @NotNull
        public final String getType() {
            return type;
        }

        @NotNull
        public final String getUrl() {
            return url;
        }

        /**
         * Sets type and url to empty before Gson fills them; an early return from
         * PatchProxy.applyVoid leaves both null.
         */
        public SegmentMask() {
            if (PatchProxy.applyVoid(this, SegmentMask.class, "1")) {
                return;
            }
            this.type = "";
            this.url = "";
        }
    }
}
