/*
 * Interface whose default methods give null, null and 0 for thread stages, page id and page type,
 * so implementers override only what they can supply; isHybridPageFinish reads a view tag instead.
 */
package app.page;

import stage.ThreadStage;

import android.text.TextUtils;
import android.view.View;

import com.kwai.kling.R;

import java.util.List;

/**
 * PageInfo 提供者
 *
 */
public interface PageInfoProvider {

    /**
     * 线程阶段
     *
     * @return list
     */
    default List<ThreadStage> getThreadStages() {
        return null;
    }

    /**
     * 获取当前页面唯一标识符
     *
     * @return pageId
     */
    default String getPageId() {
        return null;
    }

    /**
     * 获取当前页面类型
     *
     * @return 类型值
     */
    default int getPageType() {
        return 0;
    }

    /**
     * H5 页面加载状态
     */
    default boolean isHybridPageFinish() {
        // Returns true only when the implementer is a View whose view_status_tag tag is the String
        // "HybridPageFinish"; any other tag, or a non-View implementer, gives false.
        if (this instanceof View) {
            Object viewStateTag = ((View) this).getTag(R.id.view_status_tag);
            if (viewStateTag != null && viewStateTag instanceof String) {
                return TextUtils.equals((String) viewStateTag, "HybridPageFinish");
            }
        }
        return false;
    }
}
