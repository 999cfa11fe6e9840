/*
 * Maps status codes to labels: 0 is "success", 1 is "error", and any other value is "unknown".
 */
package imagenetwork;

public class StatusNames {
    public static String statusToString(int status) {
        switch (status) {
            case 0:
                return "success";
            case 1:
                return "error";
            default:
                return "unknown";
        }
    }
}
