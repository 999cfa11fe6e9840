/*
 * Builds the key-config service from a RetrofitConfig for RouteType.KEYCONFIG and the
 * FooterComponent interface. The scheduler handed to that config is public and static, so
 * ApiRouteFactory passes the same one to its own service. The companion object only carries
 * constructors.
 */
package app.keyconfig;

import com.kwai.async.AsyncExecutors;
import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitConfig;

import app.diffinfo.FooterComponent;

import apifactory.ServiceCreator;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class KeyConfigFactory extends Factory {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final Scheduler keyConfigRelay;

    static {
        // Runs once when the class loads, so the scheduler already exists when either factory's
        // newInstance first uses it.
        Scheduler relayObservable = Schedulers.from(AsyncExecutors.newExecutor("keyconfig", 2));
        keyConfigRelay = relayObservable;
    }

    @Override
    public Object newInstance() {
        Object create = ServiceCreator.create(new RetrofitConfig(RouteType.KEYCONFIG, keyConfigRelay), FooterComponent.class);
        // A created object that does not implement FooterComponent fails here with a
        // ClassCastException.
        FooterComponent keyConfigImpl = (FooterComponent) create;
        return keyConfigImpl;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
