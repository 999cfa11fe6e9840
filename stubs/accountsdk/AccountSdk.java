// Stands in for the entry of the maker's account SDK, which no registry serves: the start hands it
// the app's login config; this stand-in only keeps that config and signs no one in.
package accountsdk;

public final class AccountSdk {

    private static volatile Object config;

    private AccountSdk() {
    }

    /** Keeps the config the app's start hands over. */
    public static void init(Object loginConfig) {
        config = loginConfig;
    }
}
