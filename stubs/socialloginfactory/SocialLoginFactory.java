package socialloginfactory;

import sociallogin.SocialLoginHelper;

/**
 * Stand-in for the third-party sign-in SDK's helper factory: a helper for the given platform
 * (the stand-in helper reports sign-in unavailable).
 */
public final class SocialLoginFactory {
    private SocialLoginFactory() {
    }

    public static SocialLoginHelper create(int platform) {
        return new SocialLoginHelper(platform);
    }
}
