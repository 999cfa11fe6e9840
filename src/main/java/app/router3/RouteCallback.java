package app.router3;

import androidx.annotation.NonNull;

import errors.RouteError;

/** 跳转结果的回调 */
public interface RouteCallback {
    /** 路由转发成功 */
    void onComplete();

    /**
     * 路由转发出错；
     *
     * @param error 错误信息
     */
    void onError(@NonNull RouteError error);
}
