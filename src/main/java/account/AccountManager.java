package account;

import androidx.annotation.Nullable;

import com.kwai.framework.model.user.QCurrentUser;

import java.util.Locale;

/**
 * The signed-in account as the update stream picks its server: a domestic account (one on a
 * device of mainland China's region) uses the domestic stream, any other the global one.
 */
public final class AccountManager {
    private final String region;

    private AccountManager(String region) {
        this.region = region;
    }

    /** The signed-in account, or null when nobody is signed in. */
    @Nullable
    public static AccountManager current() {
        if (!QCurrentUser.me().isLogined()) {
            return null;
        }
        return new AccountManager(Locale.getDefault().getCountry());
    }

    public boolean isDomestic() {
        return "CN".equalsIgnoreCase(region);
    }
}
