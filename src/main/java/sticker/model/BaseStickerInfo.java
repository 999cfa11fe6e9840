/*
 * Base model for stickers that holds an int stickerType and an extra string carrying a
 * StickerPosition as JSON, plus a transient parsed copy of it. getExtraData parses extra on first
 * demand and keeps the result in cachedExtraData. setExtraData writes the object and its JSON
 * together so the two stay in step. toJson and setExtraData both go through serialize, which feeds
 * the shared JsonSerializer a NullSkippingJsonWriter with null serialization off, so object
 * members whose value is zero, false, null or empty are left out of the output.
 */
package sticker.model;

import com.google.gson.stream.JsonWriter;
import com.velbeno.utility.Log;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.FieldAnnotation;

import com.google.gson.annotations.SerializedName;

import json.JsonSerializer;

public abstract class BaseStickerInfo implements Serializable {
    @Nullable
    public final String getExtra() {
        return this.extra;
    }

    @NotNull
    public final String toJson() {
        return serialize(this, getClass());
    }

    /**
     * Parses lazily. If parsing throws, the error is logged with the sticker type and null is
     * returned, and because the cache stays null the next call tries again.
     */
    @Nullable
    public final StickerPosition getExtraData() {
        if (this.cachedExtraData == null && this.extra != null) {
            String str = this.extra;
            if (str != null) {
                try {
                    this.cachedExtraData = JsonSerializer.INSTANCE.fromJson(str, StickerPosition.class);
                } catch (Exception e) {
                    Log.e("BaseStickerInfo", "getStickerInfo: type=" + this.stickerType, e);
                }
            }
        }
        return this.cachedExtraData;
    }

    public final void setExtra(@Nullable String extra) {
        this.extra = extra;
    }

    public final void setExtraData(@NotNull StickerPosition stickerPosition) {
        this.cachedExtraData = stickerPosition;
        this.extra = serialize(stickerPosition, StickerPosition.class);
    }

    @SerializedName("extra")
    @Nullable
    public String extra;

    @FieldAnnotation
    public int stickerType;

    /**
     * Marked transient, so Java serialization and Gson's default field exclusion both skip it, and
     * only extra carries the position.
     */
    @Nullable
    public transient StickerPosition cachedExtraData;

    // Writes zero, false and empty values as null.
    public final class NullSkippingJsonWriter extends JsonWriter {
        public NullSkippingJsonWriter(Writer out) {
            super(out);
        }

        @Override
        @NotNull
        public JsonWriter value(double d) throws IOException {
            // Both 0.0 and -0.0 compare equal to zero here, so either one becomes a null.
            if (d == 0.0d) {
                nullValue();
                return this;
            }
            super.value(d);
            return this;
        }

        @Override
        @NotNull
        public JsonWriter value(long j) throws IOException {
            if (j == 0) {
                nullValue();
                return this;
            }
            super.value(j);
            return this;
        }

        @Override
        @NotNull
        public JsonWriter value(@Nullable Boolean bool) throws IOException {
            if (bool == null || bool.equals(Boolean.FALSE)) {
                nullValue();
                return this;
            }
            // Delegates to the primitive overload, which this class does not override, so true is
            // written as is.
            value(bool.booleanValue());
            return this;
        }

        @Override
        @NotNull
        public JsonWriter value(@Nullable Number number) throws IOException {
            // Compares through doubleValue, so an Integer 0, a Float 0.0f or a zero BigDecimal all
            // turn into null, while NaN does not, since NaN never equals zero.
            if (number == null || number.doubleValue() == 0.0d) {
                nullValue();
                return this;
            }
            return super.value(number);
        }

        @Override
        @NotNull
        public JsonWriter value(@Nullable String str) throws IOException {
            if (str == null || str.length() == 0) {
                nullValue();
                return this;
            }
            return super.value(str);
        }

    }

    public final String serialize(Object obj, Type type) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new NullSkippingJsonWriter(stringWriter);
        // With serializeNulls off, Gson's JsonWriter drops the pending member name when nullValue
        // is called inside an object, so a field such as a labelType of 0 disappears from the JSON
        // instead of being written as null.
        writer.setSerializeNulls(false);
        JsonSerializer.INSTANCE.writeJson(obj, type, writer);
        return stringWriter.toString();
    }
}
