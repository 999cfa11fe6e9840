/*
 * A launch task that fetches the customer-service URL from the API and caches it. run() goes
 * through the static bridge with no listener. The bridge builds an RxJava chain that sends the
 * request on the io scheduler, maps the response with ResponseMapper, and delivers the result on
 * the Android main thread. Success goes to UrlResponseConsumer and failure goes to ErrorConsumer.
 * Both consumers are built with a null listener here, so neither one reports completion.
 */
package app.valmedex.customerservice;

import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;
import launchtask.LaunchTask;

public final class CustomerServiceUrlLoader implements LaunchTask {
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Fired once the fetch ends, after either success or error, but only when a listener was given
     * to the consumers.
     */
    public interface CompletionListener {
        void onComplete();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // launchtask.LaunchTask
    public void run() {
        if (PatchProxy.applyVoid(this, CustomerServiceUrlLoader.class, "1")) {
            return;
        }
        fetchCustomerServiceUrl(this, null, 1, null);
    }

    // Default-argument bridge: the completion listener defaults to null.
    public static void fetchCustomerServiceUrl(CustomerServiceUrlLoader loader, CompletionListener listener, int mask, Object marker) {
        if (PatchProxy.isSupport(CustomerServiceUrlLoader.class)
                && PatchProxy.applyVoidFourRefs(loader, null, mask, null, null, CustomerServiceUrlLoader.class, "3")) {
            return;
        }
        Objects.requireNonNull(loader);
        if (!PatchProxy.applyVoidOneRefs(null, loader, CustomerServiceUrlLoader.class, "2")) {
            // subscribeOn keeps the network call off the main thread. observeOn moves both
            // consumer callbacks back onto the main thread, and the cache write and listener call
            // happen there.
            ValmeDexApiFactory.getService().getCustomerServiceUrl().subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UrlResponseConsumer(null), new ErrorConsumer(null));
        }
    }
}
