package country;

/**
 * Picking the country code of a phone number.
 */
public final class CountryPicker {

    /** Told the country code picked: the one before, the new one, the request and an extra. */
    public interface OnPickListener {
        void onPicked(String oldCode, String newCode, int requestCode, String extra);
    }
}
