package com.kwai.chat.kwailink.utils;

import android.os.Parcel;

import app.net.HttpHeader;

/**
 * Parcel helpers of the link client: arrays are written with their length first (-1 for null),
 * and a length beyond the given limit is refused, so a damaged parcel cannot ask for a huge
 * allocation.
 */
public final class Utils {

    private Utils() {
    }

    public static String getStringNotNull(String value) {
        return value == null ? "" : value;
    }

    /** Whether the data left in the parcel fits the limit. */
    public static boolean dataSizeValid(Parcel source, int maxBytes) {
        return source != null && source.dataAvail() <= maxBytes;
    }

    public static void writeByteArray(Parcel dest, byte[] bytes, int maxLength) {
        if (bytes == null || bytes.length > maxLength) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(bytes.length);
        dest.writeByteArray(bytes);
    }

    public static byte[] readByteArray(Parcel source, int maxLength) {
        int length = source.readInt();
        if (length < 0 || length > maxLength) {
            return null;
        }
        byte[] bytes = new byte[length];
        source.readByteArray(bytes);
        return bytes;
    }

    public static void writeHttpHeaderArray(Parcel dest, HttpHeader[] headers, int maxCount) {
        if (headers == null || headers.length > maxCount) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(headers.length);
        for (HttpHeader header : headers) {
            dest.writeString(header == null ? null : header.name);
            dest.writeString(header == null ? null : header.value);
        }
    }

    public static HttpHeader[] readHttpHeaderArray(Parcel source, int maxCount) {
        int count = source.readInt();
        if (count < 0 || count > maxCount) {
            return null;
        }
        HttpHeader[] headers = new HttpHeader[count];
        for (int i = 0; i < count; i++) {
            HttpHeader header = new HttpHeader();
            header.name = source.readString();
            header.value = source.readString();
            headers[i] = header;
        }
        return headers;
    }
}
