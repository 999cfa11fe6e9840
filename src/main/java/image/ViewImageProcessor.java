package image;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations are installed through HookRegistry.processor.
 */
public interface ViewImageProcessor {

    /**
     * @param view    目标View
     * @param request 请求参数，不可能为Null
     *
     * @return 处理结果，可能为Null
     */
    @Nullable
    Object process(@Nullable View view, @NotNull kg.a_2 request);

}
