/*
 * Creates a login dialog handler and a logout dialog handler from an optional config, each only
 * when its own section is present, so either field can stay null. A static AtomicBoolean that
 * starts false is exposed through Companion.getInitialized.
 */
package app.login.dialog;

import com.kwai.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ValmeDexDialogConfig;

public final class LoginDialogManager {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @Nullable
    public LogoutHandler logoutHandler;
    @Nullable
    public LoginHandler loginHandler;

    public LoginDialogManager(@Nullable ValmeDexDialogConfig loginLogoutDialogConfig) {
        // When PatchProxy takes over the constructor, it returns early and both handlers stay
        // null.
        if (PatchProxy.applyVoidOneRefs(loginLogoutDialogConfig, this, LoginDialogManager.class, "1")) {
            return;
        }
        // The null-safe read covers a null config; getLoginConfig is then called again, so it has
        // to return the same non-null value both times.
        if ((loginLogoutDialogConfig == null ? null : loginLogoutDialogConfig.getLoginConfig()) != null) {
            loginHandler = new LoginHandler(loginLogoutDialogConfig.getLoginConfig());
        }
        // Independent of the login check, so a config with only a logout section yields just a
        // logoutHandler.
        if ((loginLogoutDialogConfig == null ? null : loginLogoutDialogConfig.getLogoutConfig()) != null) {
            logoutHandler = new LogoutHandler(loginLogoutDialogConfig.getLogoutConfig());
        }

    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final AtomicBoolean getInitialized() {
            return LoginDialogManager.initialized;
        }

        /**
         * Takes the Kotlin default-argument marker and does the same as the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
