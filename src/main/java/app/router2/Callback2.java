package app.router2;

import errors.RouteError;

/**
 * 路由回调。
 */
public interface Callback2 {
    /**
     * 路由成功。
     */
    void onSuccess();

    /**
     * 路由失败。
     */
    void onResult(RouteError error);
}
