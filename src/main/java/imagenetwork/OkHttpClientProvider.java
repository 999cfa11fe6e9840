/*
 * Builds the image-loading OkHttpClient lazily and returns the same instance on every later call.
 * The builder, cookie stores and timeouts are taken from an OkHttpImageFetcher at construction.
 * get is synchronized, so concurrent first calls produce a single client. The builder is the
 * fetcher's own object and is mutated in place.
 */
package imagenetwork;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.okhttp.CronetInterceptor;
import com.kwai.video.hodor.okhttp.HodorInterceptor;
import com.velbeno.image.network.ConvertToIOExceptionInterceptor;
import com.velbeno.image.network.CookieAppendInterceptor;
import com.velbeno.image.network.CronetParameterInterceptor;
import com.velbeno.image.network.HodorParameterInterceptor;
import com.velbeno.image.network.ImageEventListenerFactory;
import com.velbeno.image.network.OkHttpImageFetcher;

import app.image.manager.ImageManager;
import app.image.manager.ImageUrlProperties;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider implements OkHttpClientSupplier {
    public final OkHttpClient.Builder clientBuilder;

    public final Set<CookieStore> cookieStores;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final int writeTimeoutMs;
    public OkHttpClient client;

    @Override
    public synchronized OkHttpClient get() {
        // Interceptors are added only on the first build. Because clientBuilder is shared with the
        // fetcher, repeating this would stack duplicate interceptors.
        if (this.client == null) {
            // Add OK-HTTP specific interceptor logic
            this.clientBuilder.addInterceptor(new ConvertToIOExceptionInterceptor());
            // Receives the fetcher's whole set of cookie stores.
            this.clientBuilder.addInterceptor(new CookieAppendInterceptor(this.cookieStores));

            // Hodor and Cronet are exclusive. Cronet needs crop disabled, a non-null config with
            // enableCronet, and Aegon.isAvailable() true.
            if (ImageManager.isCropEnabled()) {
                // Enabled crop selects the Hodor path. Its parameter interceptor runs before the
                // Hodor interceptor, because OkHttp applies application interceptors in insertion
                // order.
                this.clientBuilder.addInterceptor(new HodorParameterInterceptor());
                this.clientBuilder.addInterceptor(new HodorInterceptor());
            } else {
                ImageUrlProperties config = ImageManager.config;
                // A missing config counts as Cronet disabled.
                boolean userCronet = config != null && config.enableCronet;

                if (userCronet && Aegon.isAvailable()) {
                    // The Cronet parameter interceptor is added first for the same ordering
                    // reason.
                    this.clientBuilder.addInterceptor(new CronetParameterInterceptor());
                    this.clientBuilder.addInterceptor(new CronetInterceptor());
                }
            }

            // A zero or negative value keeps whatever timeout the builder already had. For
            // example, a readTimeoutMs of 0 leaves the read timeout unchanged.
            if (this.connectTimeoutMs > 0) {
                this.clientBuilder.connectTimeout(this.connectTimeoutMs, TimeUnit.MILLISECONDS);
            }

            if (this.readTimeoutMs > 0) {
                this.clientBuilder.readTimeout(this.readTimeoutMs, TimeUnit.MILLISECONDS);
            }

            if (this.writeTimeoutMs > 0) {
                this.clientBuilder.writeTimeout(this.writeTimeoutMs, TimeUnit.MILLISECONDS);
            }

            // Every call from this client gets its event listener from this factory.
            this.clientBuilder.eventListenerFactory(ImageEventListenerFactory.INSTANCE);
            // Cached, so later calls skip every step above.
            this.client = this.clientBuilder.build();
        }

        return this.client;
    }

    public OkHttpClientProvider(OkHttpImageFetcher fetcher) {
        this.cookieStores = fetcher.cookies;
        this.connectTimeoutMs = fetcher.connectTimeout;
        this.readTimeoutMs = fetcher.readTimeout;
        this.writeTimeoutMs = fetcher.writeTimeout;
        this.clientBuilder = fetcher.clientBuilder;
    }
}
