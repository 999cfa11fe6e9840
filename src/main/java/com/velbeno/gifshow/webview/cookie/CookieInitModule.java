package com.velbeno.gifshow.webview.cookie;

import android.net.Uri;

import com.kuaishou.webkit.CookieManager;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.LoginEvent;
import account.LogoutEvent;
import app.feed.WebviewSingleton;
import app.init.CookieInitConsumer;
import app.init.LoginEventConsumer;
import app.valmedex.ValmeDexHttpClientConfig;
import cookie.CookieRefreshConsumer;
import eventbus.EventBus2;
import io.reactivex.disposables.Disposable;
import user.session.AccountHolder;
import webcookie.CookieRefreshEvent;
import webcookie.CookieRepository;

/**
 * Init module of the web container's cookies, made by the cookie plugin (cookie.CookieInitPluginImpl).
 * On init it hears the sign-in (LoginEventConsumer), the sign-out (CookieInitConsumer) and the
 * token refresh (CookieRefreshConsumer, then CookieRefreshEvent), and writes the cookies of the
 * session there is. disposable holds the pending removal of the web cookies after a logout
 * (app.init.CookieInitConsumer sets it), so that the cookie work that follows can see whether
 * that removal is still running.
 */
public class CookieInitModule extends InitModule {
    public static Disposable disposable;

    /** Posted on the RxBus once the cookie removal after a logout has finished. */
    public static final class LogoutFinishEvent {
    }

    @Override
    public void onInit() {
        RxBus.INSTANCE.toObservable(LoginEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(LoginEventConsumer.INSTANCE);
        RxBus.INSTANCE.toObservable(LogoutEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(CookieInitConsumer.INSTANCE);
        RxBus.INSTANCE.toObservable(AccountHolder.class, RxBus.ThreadMode.MAIN, false).subscribe(new CookieRefreshConsumer(this));
        EventBus2.INSTANCE.toObservable(CookieRefreshEvent.class).subscribe(event -> initCookie());
        initCookie();
    }

    /**
     * Writes the signed-in session's cookies (CookieConfig.ENTRIES: the user id and the service
     * token) into the web view's store and the session's cache, for the app's web host (the API
     * route's base url, whose host the debug environment sets). A guest gets none.
     */
    public static void initCookie() {
        QCurrentUser me = QCurrentUser.me();
        if (!me.isLogined()) {
            return;
        }
        String url = new ValmeDexHttpClientConfig().getBaseUrl();
        Map<String, String> cookies = new ConcurrentHashMap<>();
        cookies.put(CookieConfig.ENTRIES.get(0), me.getId());
        cookies.put(CookieConfig.ENTRIES.get(1), me.getApiServiceToken());
        CookieManager manager = CookieRepository.INSTANCE.getSession().getCookieManager();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            manager.setCookie(url, cookie.getKey() + "=" + cookie.getValue());
        }
        manager.flush();
        CookieRepository.INSTANCE.getSession().getCache().put(Uri.parse(url).getHost(), cookies);
        WebviewSingleton.getInstance().log("CookieInitModule", "initCookie for " + url);
    }
}
