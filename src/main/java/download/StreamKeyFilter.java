package download;

import androidx.media3.common.StreamKey;

import java.util.List;

/** 根据一组键生成对象 */
public interface StreamKeyFilter<T> {

    /** 根据给定的键列表得到结果 */
    T filter(List<StreamKey> keys);
}
