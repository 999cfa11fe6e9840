/*
 * Handles an account emission by logging that web cookies need refreshing and posting a
 * CookieRefreshEvent on EventBus2. Nothing else is changed directly.
 */
package cookie;

import com.velbeno.gifshow.webview.cookie.CookieInitModule;
import com.velbeno.utility.KLogger;

import webcookie.CookieRefreshEvent;
import webcookie.CookieRepository;

import java.util.Objects;

import eventbus.EventBus2;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

public final class CookieRefreshConsumer implements Consumer {
    public final CookieInitModule module;

    public CookieRefreshConsumer(CookieInitModule cookieInitModule) {
        this.module = cookieInitModule;
    }

    @Override
    public final void accept(Object obj) {
        CookieInitModule cookieInitModule = this.module;
        // The cast throws ClassCastException for anything other than an AccountHolder, before any
        // log line or event.
        AccountHolder accountHolder = (AccountHolder) obj;
        Disposable disposable = CookieInitModule.disposable;
        // A consumer built with a null module fails here, at its first emission, not at
        // construction.
        Objects.requireNonNull(cookieInitModule);
        KLogger.f("CookieInitModule", "refreshToken, need to refresh yoda cookie");
        CookieRepository cookieRepository = CookieRepository.INSTANCE;
        Objects.requireNonNull(cookieRepository);
        // A new event object is posted on every emission, so repeated emissions produce repeated
        // refreshes.
        EventBus2.INSTANCE.post(new CookieRefreshEvent());
    }
}
