/*
 * Declares an encoder contract: listeners are added and removed, task ids are looked up
 * asynchronously by string key, EncodeInfo is read by int key or set, and the rest are capability
 * queries.
 */
package app.thumbnail2;

import androidx.annotation.NonNull;

import app.encode.EncodeConfig;
import app.encode.EncodeListener;
import app.exception.Marker;

import com.kwai.feature.post.api.feature.encode.model.EncodeInfo;

import io.reactivex.Observable;

public interface VideoEncoder extends Marker {
    Observable<Integer> queryTaskId(String key);

    int selectCodec(EncodeConfig config);

    EncodeInfo getEncodeInfo(int key);

    void addListener(EncodeListener encodeListener);

    boolean isReady(int key);

    void removeListener(EncodeListener encodeListener);

    boolean canEncode(int format, int encodeCode);

    boolean isSupported(int codeId);

    void setEncodeInfo(@NonNull EncodeInfo encodeInfo);
}
