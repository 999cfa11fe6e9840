/*
 * Models a backend route as one of two value subclasses, one wrapping a RouteType and one wrapping
 * a host string. Each validates its argument in the constructor and defines equals and hashCode on
 * that single value, so instances can be compared or used as map keys.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;
import com.kwai.framework.model.router.RouteType;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A route to a backend endpoint, given either by a route type or by a host.
 */
@KNapiBindClass
public abstract class RouteInfo {

    public RouteInfo() {
    }

    @KNapiBindClass
    public static final class ByRouteType extends RouteInfo {
        @NotNull
        public final RouteType routeType;

        /**
         * Assigns the field before checking it; a null argument throws IllegalArgumentException
         * with the message "Failed requirement.".
         */
        public ByRouteType(@NotNull RouteType routeType) {
            this.routeType = routeType;
            boolean condition = routeType != null;
            if (!condition) {
                String message = "Failed requirement.";
                throw new IllegalArgumentException(message);
            }
        }

        @Override
        @NotNull
        public String toString() {
            return "ByRouteType(value=" + routeType + ")";
        }

        @Override
        public int hashCode() {
            return routeType.hashCode();
        }

        /**
         * Compares routeType with ==, so two wrappers are equal only when they hold the same
         * RouteType reference.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RouteInfo.ByRouteType)) {
                return false;
            }
            RouteInfo.ByRouteType otherRoute = (RouteInfo.ByRouteType)other;
            return this.routeType == otherRoute.routeType;
        }
    }

    @KNapiBindClass
    public static final class ByHost extends RouteInfo {
        @NotNull
        public final String host;

        /**
         * Rejects blank hosts such as "" or "  " with IllegalArgumentException.
         */
        public ByHost(@NotNull String value) {
            this.host = value;
            if (!!StringsKt.isBlank(value)) {
                String message = "Host must not be blank".toString();
                throw new IllegalArgumentException(message);
            }
        }

        @Override
        @NotNull
        public String toString() {
            return "ByHost(value=" + this.host + ")";
        }

        @Override
        public int hashCode() {
            return this.host.hashCode();
        }

        /**
         * Compares hosts by string content, so new ByHost("a") equals another new ByHost("a");
         * hashCode uses the same string, so equal hosts hash alike.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RouteInfo.ByHost)) {
                return false;
            } else {
                RouteInfo.ByHost otherHost = (RouteInfo.ByHost)other;
                return !Intrinsics.areEqual(this.host, otherHost.host) ? false : true;
            }
        }

    }
}
