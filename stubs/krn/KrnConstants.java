// Stands in for the constants of the maker's React Native host engine (KRN), which no registry
// serves.
package krn;

public final class KrnConstants {

    public static final String LOG_TAG = "KRN";

    private KrnConstants() {
    }
}
