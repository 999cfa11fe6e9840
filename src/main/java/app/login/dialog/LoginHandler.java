/*
 * DialogHandler for the login dialog that keeps a separate show count for each signed-in user.
 * getPageName embeds the current user's id, and getShowCounter uses that name as a key into a
 * concurrent map of AtomicIntegers. Each user therefore gets a counter of their own, created
 * lazily and shared by every thread that asks for the same name.
 */
package app.login.dialog;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseDialogConfig;

public final class LoginHandler extends DialogHandler {

    @NotNull
    public final BaseDialogConfig config;

    @NotNull
    public final ConcurrentHashMap<String, AtomicInteger> counters;

    public LoginHandler(@NotNull BaseDialogConfig baseConfig) {
        super(baseConfig);
        // Runs after super, so the superclass constructor has already received baseConfig by the
        // time a null is rejected.
        Intrinsics.checkNotNullParameter(baseConfig, "baseConfig");
        this.config = baseConfig;
        this.counters = new ConcurrentHashMap<>();
    }

    @Override
    @NotNull
    public String getPageName() {
        // PatchProxy may supply the name; otherwise a user whose id is 42 gives "login_42".
        Object apply = PatchProxy.apply(this, LoginHandler.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "login_" + QCurrentUser.ME.getId();
    }

    // One counter per page name, created on first use
    @Override
    @NotNull
    public AtomicInteger getShowCounter() {
        Object apply = PatchProxy.apply(this, LoginHandler.class, "1");
        if (apply != PatchProxyResult.class) {
            return (AtomicInteger) apply;
        }
        // The name is read on every call, so switching the current user switches to that user's
        // counter; counters for earlier users stay in the map.
        String pageName = getPageName();
        AtomicInteger atomicInteger = this.counters.get(pageName);
        if (atomicInteger == null) {
            // If two threads miss at once, putIfAbsent keeps the counter that was stored first and
            // the other thread adopts it, so increments are never split across two counters.
            atomicInteger = new AtomicInteger(0);
            AtomicInteger putIfAbsent = this.counters.putIfAbsent(pageName, atomicInteger);
            if (putIfAbsent != null) {
                atomicInteger = putIfAbsent;
            }
        }
        Intrinsics.checkNotNullExpressionValue(atomicInteger, "getOrPut(...)");
        return atomicInteger;
    }
}
