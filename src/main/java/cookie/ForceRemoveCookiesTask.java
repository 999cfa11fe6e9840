/*
 * Runs as a Callable that clears WebView cookies on logout. It empties the cookie store and the
 * session cache held by CookieRepository, announces the removal on EventBus2, and then optionally
 * calls CookieInitModule.initCookie.
 */
package cookie;

import com.kuaishou.webkit.CookieManager;
import com.velbeno.gifshow.webview.cookie.CookieConfig;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;

import app.feed.WebviewSingleton;

import webcookie.CookieRemoveEvent;
import webcookie.CookieRepository;
import webcookie.CookieSession;

import cookielog.Logger2;

import eventbus.EventBus2;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.Callable;

import account.LogoutEvent;

/**
 * Removes all web cookies after a logout and initializes them again unless the event says to skip it.
 */
public final class ForceRemoveCookiesTask implements Callable {
    public final LogoutEvent event;

    public ForceRemoveCookiesTask(LogoutEvent logoutEvent) {
        this.event = logoutEvent;
    }

    @Override
    public final Object call() {
        LogoutEvent logoutEvent = this.event;
        Disposable disposable = CookieInitModule.disposable;
        WebviewSingleton.getInstance().log("CookieInitModule", "sync forceRemoveAllCookie");
        com.google.common.collect.ImmutableList<String> entries = CookieConfig.ENTRIES;
        CookieRepository cookieRepository = CookieRepository.INSTANCE;
        Objects.requireNonNull(cookieRepository);
        Logger2 logger = Logger2.INSTANCE;
        logger.log("yoda removeAllCookies start");
        CookieSession session = cookieRepository.getSession();
        CookieManager manager = session.getCookieManager();
        // A session without a CookieManager skips store removal, but its cache is still cleared
        // and the event still posted.
        if (manager != null) {
            manager.removeAllCookie();
        }
        // Clearing the cache keeps cached entries from outliving the cookies just removed from the
        // manager.
        session.getCache().clear();
        // Posted only after both the manager and the cache are emptied, so listeners never see
        // leftover cookies.
        EventBus2.INSTANCE.post(new CookieRemoveEvent());
        logger.log("yoda removeAllCookies finish");
        WebviewSingleton.getInstance().log("CookieInitModule", "sync forceRemoveAllCookie finish.");
        // Re-initialization runs after removal, so fresh cookies are not wiped by the same task.
        if (!logoutEvent.skipCookieInit) {
            WebviewSingleton.getInstance().log("CookieInitModule", "initCookie on LogoutEvent.");
            CookieInitModule.initCookie();
        }
        // Returns TRUE whenever no exception is thrown. The value signals completion, not whether
        // any cookies existed.
        return Boolean.TRUE;
    }
}
