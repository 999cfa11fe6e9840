/*
 * Describes one download and carries it across Android Parcels. The fields are the id, the URI, an
 * optional MIME type, sorted stream keys, an optional key set id, an optional cache key and extra
 * bytes. The main constructor checks the cache key against the content type inferred from uri and
 * mimeType, sorts the stream keys and copies the arrays. The Parcel constructor and writeToParcel
 * must keep the same field order, and CREATOR links them. mergeRequest builds a new request from
 * two with the same id, and equals and hashCode compare all seven fields by content.
 */
package download;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Util;

import androidx.media3.common.StreamKey;

import androidx.media3.common.util.Assertions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 下载请求 */
public final  class DownloadRequest implements Parcelable {

    /** 下载的唯一标识符。 */
    public final String id;

    /** 内容 URI */
    public final Uri uri;

    /** MIME 类型，可为 null */
    public final String mimeType;

    /** 要下载的流键列表（已排序，不可修改） */
    public final List<StreamKey> streamKeys;

    /** 密钥集 ID，可为 null */
    public final byte[] keySetId;

    /** 自定义缓存键，可为 null */
    public final String customCacheKey;

    /** 附加数据 */
    public final byte[] data;

    /**
     * 创建一个新的实例。
     *
     * @param id {@linkplain #id}
     * @param uri {@linkplain #uri}
     * @param mimeType {@linkplain #mimeType}。可能为 null 值。
     * @param streamKeys {@linkplain #streamKeys}。复制并排序后保存为{@linkplain Collections#unmodifiableList 不可修改}列表。
     * @param keySetId {@linkplain #keySetId}
     * @param customCacheKey {@linkplain #customCacheKey}。由 {@code uri} 和 {@code mimeType} 得到的内容类型为 0、1 或 2 时必须为 null。
     * @param data {@linkplain #data}。为 null 时使用空数组。
     */
    public DownloadRequest(
            String id,
            Uri uri,
            String mimeType,
            List<StreamKey> streamKeys,
            byte[] keySetId,
            String customCacheKey,
            byte[] data) {
        // The content type comes only from uri and mimeType, and it decides whether a custom cache
        // key is allowed.
        int contentType =
                Util.inferContentTypeForUriAndMimeType(uri, mimeType);
        if (contentType == 0
                || contentType == 2
                || contentType == 1) {
            // checkArgument throws IllegalArgumentException, so a non-null customCacheKey for type
            // 0, 1 or 2 fails construction before any field is set.
            Assertions.checkArgument(
                    customCacheKey == null,
                    "customCacheKey must be null for type: " + contentType);
        }
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
        // The keys are copied before sorting, so the caller's list keeps its order and later
        // changes to it do not reach this request. Sorting also makes requests with the same keys
        // in different orders compare equal, because List.equals is order-sensitive.
        ArrayList<StreamKey> list = new ArrayList<>(streamKeys);
        Collections.sort(list);
        this.streamKeys = Collections.unmodifiableList(list);
        // Copying the arrays keeps later writes to the caller's arrays out of this request. A null
        // keySetId stays null, while a null data becomes the empty array, so data is never null
        // here.
        this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        this.customCacheKey = customCacheKey;
        this.data = data != null ? Arrays.copyOf(data, data.length) : Util.EMPTY_BYTE_ARRAY;
    }

    /**
     * Rebuilds a request from a Parcel in the order writeToParcel wrote it. It does not rerun the
     * cache-key check or the sort: stream keys keep their read order, which is already sorted when
     * the Parcel came from writeToParcel.
     */
    public DownloadRequest(Parcel in) {
        String idString = in.readString();
        Util.castNonNull(idString);
        id = idString;
        String uriString = in.readString();
        Util.castNonNull(uriString);
        uri = Uri.parse(uriString);
        mimeType = in.readString();
        // The count written before the keys tells how many StreamKey entries follow, and the list
        // is sized to it.
        int streamKeyCount = in.readInt();
        ArrayList<StreamKey> streamKeys = new ArrayList<>(streamKeyCount);
        for (int i = 0; i < streamKeyCount; i++) {
            streamKeys.add(in.readParcelable(StreamKey.class.getClassLoader()));
        }
        this.streamKeys = Collections.unmodifiableList(streamKeys);
        // createByteArray returns null for an array written as null, so a missing keySetId
        // survives the round trip.
        keySetId = in.createByteArray();
        customCacheKey = in.readString();
        byte[] dataBytes = in.createByteArray();
        Util.castNonNull(dataBytes);
        data = dataBytes;
    }

    /**
     * 合并此 {@link DownloadRequest} 实例与给定实例。
     *
     * @param other 另一个提出要合并的请求。
     * @return 合并的请求。ID 不同时断言失败。
     */
    public DownloadRequest mergeRequest(DownloadRequest other) {
        // Requests with different ids cannot be merged; checkArgument throws
        // IllegalArgumentException.
        Assertions.checkArgument(id.equals(other.id));
        List<StreamKey> mergedStreamKeys;
        // An empty key list on either side makes the merged list empty, whatever the other side
        // holds.
        if (streamKeys.isEmpty() || other.streamKeys.isEmpty()) {
            mergedStreamKeys = Collections.emptyList();
        } else {
            // Otherwise the result is this request's keys followed by the other's keys not already
            // present. For example, {a, c} merged with {b, c} gives [a, c, b], which the
            // constructor then sorts to [a, b, c].
            mergedStreamKeys = new ArrayList<>(streamKeys);
            for (int index = 0; index < other.streamKeys.size(); index++) {
                StreamKey streamKey = other.streamKeys.get(index);
                if (!mergedStreamKeys.contains(streamKey)) {
                    mergedStreamKeys.add(streamKey);
                }
            }
        }
        // Every field except id and stream keys comes from other, and the main constructor reruns
        // the cache-key check against other's uri and mimeType.
        return new DownloadRequest(
                id, other.uri, other.mimeType, mergedStreamKeys, other.keySetId, other.customCacheKey, other.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor; changing one without the other
        // misreads every later field.
        dest.writeString(id);
        dest.writeString(uri.toString());
        dest.writeString(mimeType);
        dest.writeInt(streamKeys.size());
        for (int i = 0; i < streamKeys.size(); i++) {
            dest.writeParcelable(streamKeys.get(i), 0);
        }
        // writeByteArray accepts null, and the reader turns it back into null.
        dest.writeByteArray(keySetId);
        dest.writeString(customCacheKey);
        dest.writeByteArray(data);
    }

    @Override
    public String toString() {
        // A null mimeType prints as "null", for example "null:abc".
        return mimeType + ":" + id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownloadRequest)) {
            return false;
        }
        DownloadRequest other = (DownloadRequest) o;
        // Arrays are compared by content and nullable strings through Util.areEqual, so requests
        // built from equal inputs are equal even when their arrays are distinct objects.
        return id.equals(other.id)
                && uri.equals(other.uri)
                && Util.areEqual(mimeType, other.mimeType)
                && streamKeys.equals(other.streamKeys)
                && Arrays.equals(keySetId, other.keySetId)
                && Util.areEqual(customCacheKey, other.customCacheKey)
                && Arrays.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal requests hash alike. A null mimeType or
        // customCacheKey adds 0, as does Arrays.hashCode for a null keySetId.
        int uniqueness = 31 * id.hashCode();
        uniqueness = 31 * uniqueness + uri.hashCode();
        uniqueness = 31 * uniqueness + (mimeType != null ? mimeType.hashCode() : 0);
        uniqueness = 31 * uniqueness + streamKeys.hashCode();
        uniqueness = 31 * uniqueness + Arrays.hashCode(keySetId);
        uniqueness = 31 * uniqueness + (customCacheKey != null ? customCacheKey.hashCode() : 0);
        uniqueness = 31 * uniqueness + Arrays.hashCode(data);
        return uniqueness;
    }

    /**
     * Android uses CREATOR to rebuild requests from a Parcel, and createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<DownloadRequest> CREATOR =
            new Creator<DownloadRequest>() {
                @Override
                public DownloadRequest createFromParcel(Parcel in) {
                    return new DownloadRequest(in);
                }

                @Override
                public DownloadRequest[] newArray(int size) {
                    return new DownloadRequest[size];
                }
            };
}
