package callback;

import android.content.Intent;

/**
 * The country picker's result as the country-code presenter publishes it: the result code and
 * the returned intent, whose "COUNTRY_CODE" extra holds the chosen code.
 */
public final class CountryCodeResult {
    public final int resultCode;
    public final Intent data;

    public CountryCodeResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
