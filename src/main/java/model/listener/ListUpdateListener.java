package model.listener;

import androidx.annotation.NonNull;

import app.groot.GrootIdProvider;

import java.util.List;

/**
 * @brief 列表更新接口
 */
public interface ListUpdateListener<MODEL extends GrootIdProvider> {

    /**
     * 列表插入数据回调
     */
    void onItemsInserted(@NonNull List<MODEL> list, int startIndex, int count);

    /**
     * 列表移除数据回调
     */
    void onItemsRemoved(@NonNull List<MODEL> list, int startIndex, int count);

    /**
     * 列表内部数据全部更新回调
     */
    void onItemsReset(@NonNull List<MODEL> list);

    /**
     * 列表内部数据移动回调
     */
    void onItemsMoved(@NonNull List<MODEL> list, int fromPosition, int toPosition);

}
