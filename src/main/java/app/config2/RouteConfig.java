/*
 * Builds a RouteCall for a route type on a given RxJava Scheduler, exposes a deprecated legacy
 * Retrofit client and reports a float scale.
 */
package app.config2;

import com.kwai.framework.model.router.RouteType;

import com.velbeno.retrofit.RouteCall;
import http.RetrofitClient;

import io.reactivex.Scheduler;

public interface RouteConfig {
    RouteCall buildRoute(RouteType route, Scheduler params);

    @Deprecated
    RetrofitClient getLegacyClient();

    float getScale();

}
