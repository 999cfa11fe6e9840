package oaid;

/**
 * Holds the device's OAID (its advertising id), which the vendor's OAID provider sets once it is
 * read; empty until then.
 */
public final class OaidHelper {
    private static volatile String oaid = "";

    private OaidHelper() {
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value == null ? "" : value;
    }
}
