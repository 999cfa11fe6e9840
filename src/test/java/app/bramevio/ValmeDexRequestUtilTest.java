/*
 * Checks that ValmeDexRequestUtil.request recovers from a 401: the call's first execute throws,
 * the account api's refreshToken runs, and a retried call returns the data. The shared
 * tokenRefreshed flag links the proxy and ServerCall, and runBlocking lets the suspending request
 * run from a plain test method.
 */
package app.bramevio;

import static org.junit.Assert.assertEquals;

import accountmodel.TokenResult;
import app.account2.AccountApi;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.retrofit.model.RetrofitException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Proxy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Request;
import okio.Timeout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.Response2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexRequestUtilTest {

    /**
     * Written on an io thread by the refresh and read by execute on whatever thread runs the
     * retry, hence volatile.
     */
    private volatile boolean tokenRefreshed;

    @After
    public void signOut() {
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    /**
     * The server answers 401 until the token is refreshed (on the account api's io scheduler);
     * the request then gives the retried call's data.
     */
    @Test
    public void anExpiredTokenIsRefreshedAndTheCallsDataReturned() throws Exception {
        // Only refreshToken succeeds; it sets the flag inside fromCallable, so the flag flips when
        // the observable is subscribed on the io scheduler, not when the proxy method is called.
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class},
                (proxy, method, args) -> method.getName().equals("refreshToken")
                        ? Observable.fromCallable(() -> {
                            tokenRefreshed = true;
                            return new Response2<>(new TokenResult());
                        }).subscribeOn(Schedulers.io())
                        : Observable.error(new IOException("no server"))));

        // runBlocking drives the suspending request to completion on the test thread and returns
        // its result.
        String data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ValmeDexRequestUtil.INSTANCE.request(new ServerCall(), false, cont));

        assertEquals("saved", data);
    }

    /** A call to a server that wants a fresh token; like any retrofit call, it runs only once. */
    private final class ServerCall implements Call<Response2<String>> {
        private boolean executed;

        @Override
        public Response<Response2<String>> execute() {
            // Executing the same object twice throws, so a retry has to go through clone, which
            // returns a fresh ServerCall with executed false.
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
            // Before the refresh, the call fails with a 401 RetrofitException built from its own
            // request; after it, the body wraps "saved".
            if (!tokenRefreshed) {
                throw new RetrofitException(request(), 401, null);
            }
            return Response.success(new Response2<>("saved"));
        }

        @Override
        public void enqueue(Callback<Response2<String>> callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<Response2<String>> clone() {
            return new ServerCall();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.example/rest/work").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
