package telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's operator as the login code counts them: 1 China Mobile, 2 China Unicom, 3 China
 * Telecom, 0 none or another operator.
 */
public final class SimOperatorUtil {
    /** The operator reported when the SIM is not read. */
    public static final String DEFAULT_OPERATOR = "";

    private SimOperatorUtil() {
    }

    /**
     * The SIM's MCC+MNC as the device reports it; empty when there is no SIM or no context.
     */
    public static String getSimOperator(Context context) {
        if (context == null) {
            return DEFAULT_OPERATOR;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = manager != null ? manager.getSimOperator() : null;
        return simOperator != null ? simOperator : DEFAULT_OPERATOR;
    }

    /**
     * One code per operator (46000, 46001, 46003), whichever network code the SIM carries;
     * DEFAULT_OPERATOR for any other operator.
     */
    public static String getOperatorCode(Context context) {
        switch (getOperatorType(context)) {
            case 1:
                return "46000";
            case 2:
                return "46001";
            case 3:
                return "46003";
            default:
                return DEFAULT_OPERATOR;
        }
    }

    public static int getOperatorType(Context context) {
        switch (getSimOperator(context)) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
