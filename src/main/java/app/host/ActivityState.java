package app.host;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

/**
 * 当前 Activity 状态信息。
 */
@Metadata
public interface ActivityState {

    /**
     * 获取当前 Activity。
     *
     * @return 当前 Activity，可能为空。
     */
    @Nullable
    Activity getActivity();

    /**
     * 当前 App 前后台状态。
     *
     * @return true 表示当前 App 处于前台。
     */
    boolean isForeground();

    /**
     * 前台时长。
     *
     * @return 时长。
     */
    long getForegroundDuration();
}
