/*
 * OkHttp interceptor that raises the connect, read and write timeouts to 30 seconds for requests
 * whose encoded path ends with one of four email login and registration suffixes. Every other
 * request proceeds on the chain's existing timeouts. A patch hook can replace either the whole
 * interception or just the path match.
 */
package com.velbeno.login.http;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EmailLoginTimeoutInterceptor implements Interceptor {
    public static final int DEFAULT_CODE = 0;
    /**
     * Paths are matched with endsWith, so "/api/web/email/code" matches the second suffix.
     */
    private static final List<String> timeoutPaths = Arrays.asList(new String[]{"/login/emailPassword", "web/email/code", "web/account/checkEmailExist", "web/register/emailPassword"});

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Any result other than the PatchProxyResult.class sentinel is returned as is, and the
        // code below is skipped.
        Object proxyResult = PatchProxy.applyOneRefs(chain, this, EmailLoginTimeoutInterceptor.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return (Response) proxyResult;
        }
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();
        Object matchResult = PatchProxy.applyOneRefs(encodedPath, this, EmailLoginTimeoutInterceptor.class, "3");
        boolean useLongTimeout = false;
        // The same sentinel check lets a patched Boolean decide the match in place of the suffix
        // loop.
        if (matchResult != PatchProxyResult.class) {
            useLongTimeout = ((Boolean) matchResult).booleanValue();
        } else if (encodedPath != null) {
            Iterator<String> iterator = timeoutPaths.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (encodedPath.endsWith(iterator.next())) {
                        useLongTimeout = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Email login endpoints get 30 second timeouts.
        if (useLongTimeout) {
            // Each with* call returns a new chain, so the result is reassigned before proceed is
            // called.
            chain = chain.withConnectTimeout(30, TimeUnit.SECONDS).withReadTimeout(30, TimeUnit.SECONDS).withWriteTimeout(30, TimeUnit.SECONDS);
        }
        // The request itself is unchanged; only the chain that carries the timeouts differs.
        return chain.proceed(request);
    }
}
