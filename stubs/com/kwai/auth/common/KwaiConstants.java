// Stands in for the companion app auth SDK's constants (see com.kwai.auth.KwaiAuthAPI): the
// markers of a login type (1 app, 2 web), a platform name and an auth mode ("code").
package com.kwai.auth.common;

public final class KwaiConstants {
    public @interface LoginType {
    }

    public @interface Platform {
    }

    public @interface AuthMode {
    }
}
