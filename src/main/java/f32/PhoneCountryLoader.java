package f32;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import country.CountryPicker;

/**
 * Finds the dialing code of the country the device is in, off the main thread: the SIM's country,
 * else the network's, else the locale's, looked up by name in the app's country list (entries
 * "#<code> <name>"). The listener hears the code as "+<code>" on the main thread; when none is
 * found it is not called.
 */
public class PhoneCountryLoader {
    public final Context context;
    public final String currentCode;
    public final CountryPicker.OnPickListener listener;

    public PhoneCountryLoader(Context context, String currentCode, CountryPicker.OnPickListener listener) {
        this.context = context;
        this.currentCode = currentCode;
        this.listener = listener;
    }

    public void start() {
        new Thread(this::load, "PhoneCountryLoader").start();
    }

    private void load() {
        String iso = regionIso();
        String code = dialingCode(iso);
        if (code != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPicked(currentCode, "+" + code, 0, iso));
        }
    }

    private String regionIso() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony != null ? telephony.getSimCountryIso() : null;
        if (TextUtils.isEmpty(iso) && telephony != null) {
            iso = telephony.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    /** The code of the list entry named like the region (in English, the list's language). */
    private String dialingCode(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return null;
        }
        String name = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
        String partial = null;
        for (String entry : context.getResources().getStringArray(2130903044)) {
            int space = entry.indexOf(' ');
            if (entry.startsWith("#") && space > 1) {
                String entryName = entry.substring(space + 1).trim();
                if (entryName.equals(name)) {
                    return entry.substring(1, space);
                }
                if (partial == null && entryName.contains(name)) {
                    partial = entry.substring(1, space);
                }
            }
        }
        return partial;
    }
}
