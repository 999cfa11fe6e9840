// Stands in for the device-security SDK (com.kuaishou.android.security), which no registry
// serves; its checks run in native code that is not part of this build. The SDK is never
// initialized here: no environment check runs and no security value is issued.
package com.kuaishou.android.security;

import com.kuaishou.android.security.base.exception.KSException;

public final class KSecurity {

    /** The environments the SDK can probe for. */
    public enum ENV {
        ROOT,
        MALWARE,
        HOOK,
        EMULATOR,
        ANTIDEBUG
    }

    private KSecurity() {
    }

    public static boolean isInitialize() {
        return false;
    }

    public static boolean detectEnvironment(ENV env) throws KSException {
        throw new KSException("security SDK not initialized");
    }

    /** The security value for the network type; empty, as none is issued. */
    public static String getSecurityValue(int networkType) {
        return "";
    }
}
