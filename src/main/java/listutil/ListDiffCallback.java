/*
 * Callback that receives the old and new lists after a comparison.
 */
package listutil;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * ListDiff 比较结果回调
 */
public interface ListDiffCallback<T> {

    void onCompared(@NonNull final List<T> oldList, @NonNull final List<T> newList);
}
