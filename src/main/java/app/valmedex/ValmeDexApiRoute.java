/*
 * Tells the route layer which hosts serve the VALMEDEX_API route kind. getHosts lists one fixed
 * host, while getDefaultHost prefers the IDC host from WebUrlConfig. Both host methods first ask
 * the PatchProxy hook, and any result other than PatchProxyResult.class is returned as is.
 */
package app.valmedex;

import collection.CollectionUtils;

import util.StringUtils2;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.Objects;

import config.WebUrlConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import route.AbstractRoute;
import route.RouteKind;

/**
 * Route for the main API under RouteType.VALMEDEX_API, named "valmedex-api". Requests on it go to the
 * IDC host when one is configured, else to the fixed host.
 */
public final class ValmeDexApiRoute extends AbstractRoute {

    /**
     * Companion carries no members; this field holds its one eager instance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    @NotNull
    public RouteKind getRouteType() {
        return RouteType.VALMEDEX_API;
    }

    @Override
    @Nullable
    public List<String> getHosts() {
        Object apply = PatchProxy.apply(this, ValmeDexApiRoute.class, "1");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        ValmeDexSingleton instance = ValmeDexSingleton.instance;
        // The singleton is created eagerly in a static final field, so this check does not throw.
        Objects.requireNonNull(instance);
        return CollectionUtils.asList(new String[]{"api.service.example"});
    }

    @Override
    @Nullable
    public String getDefaultHost() {
        Object apply = PatchProxy.apply(this, ValmeDexApiRoute.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // getValmeDexApiIDC must not return null, because the check below throws on it; only an
        // empty string takes the fallback.
        String apiIdc = WebUrlConfig.getValmeDexApiIDC();
        Intrinsics.checkNotNullExpressionValue(apiIdc, "getValmeDexApiIDC(...)");
        // Fall back to the default API host when no IDC host is configured
        if (StringUtils2.isEmpty(apiIdc)) {
            ValmeDexSingleton valmeDexSingleton = ValmeDexSingleton.instance;
            Objects.requireNonNull(valmeDexSingleton);
            apiIdc = "api.service.example";
        }
        // Example: an IDC value of "" returns the fixed host, while any non-empty value is
        // returned unchanged.
        return apiIdc;
    }

    @Override
    @NotNull
    public String getRouteName() {
        return "valmedex-api";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
