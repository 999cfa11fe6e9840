package app.config2;

import com.kwai.framework.model.router.RouteType;

import com.velbeno.retrofit.RouteCall;
import com.velbeno.retrofit.RetrofitClient;

import logging2.RouteParams;

public interface RouteConfig {
    RouteCall buildRoute(RouteType route, RouteParams params);

    /**
     * Deprecated; buildRoute produces a RouteCall from a RouteType and params.
     */
    @Deprecated
    RetrofitClient getLegacyClient();

    float getScale();

}
