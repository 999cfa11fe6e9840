package global;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.context.AppContextHolder;

/** The SIM's carrier name as the device reports it, read once; empty without a SIM. */
public final class SimInfo {
    public static String sCarrierName = readCarrierName();

    private SimInfo() {
    }

    private static String readCarrierName() {
        Context context = AppContextHolder.sContext;
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }
}
