/*
 * Returns an integer status telling whether biometric authentication can be used. On Android Q and
 * later the platform BiometricManager answers directly. Older versions check fingerprint hardware
 * and enrolment instead, returning 12 for no hardware, 11 for nothing enrolled and 0 otherwise,
 * the values the platform uses for those cases.
 */
package app.antispam;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

public class BiometricAvailability {

    public static int getBiometricStatus(Context context) {
        int state;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            state = manager.canAuthenticate();
            return state;
        } else {
            androidx.core.hardware.fingerprint.FingerprintManagerCompat manager2 = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context);
            if (!manager2.isHardwareDetected()) {
                return 12;
            }
            if (!manager2.hasEnrolledFingerprints()) {
                return 11;
            }
            return 0;
        }
    }

    public static boolean isBiometricAvailable(@androidx.annotation.NonNull Context context) {
        int status = getBiometricStatus(context);
        // Status 11 (hardware present, nothing enrolled) also counts as available; any other code,
        // such as 12 or 1, gives false.
        return (status == 0) || (status == 11);
    }

}
