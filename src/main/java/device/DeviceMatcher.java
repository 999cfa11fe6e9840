/*
 * Checks whether the running device matches any entry in a model list. The brand or manufacturer
 * and the model from Build are each compared without regard to case. A null list, or any null
 * Build field, gives false.
 */
package device;

import android.os.Build;

public class DeviceMatcher {
    public static boolean matchesDevice(final String[] models) {
        if (models == null) {
            return false;
        }
        final String brand = Build.BRAND;
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (brand != null && manufacturer != null && model != null) {
            final String[] array = models;
            for (int length = array.length, i = 0; i < length; ++i) {
                final String entry = array[i];
                // entries have the form "brand(model)"
                final int openIndex = entry.indexOf(40);
                final int closeIndex = entry.indexOf(41);
                // An entry is used only when both delimiters exist and the opening one comes
                // first. Any other entry is skipped, so substring is never called with bad bounds.
                if (openIndex >= 0 && closeIndex >= 0 && openIndex < closeIndex) {
                    final String deviceName = entry.substring(0, openIndex);
                    final String deviceModel = entry.substring(openIndex + 1, closeIndex);
                    // The prefix may match either the brand or the manufacturer, but the model
                    // must match as well. The first matching entry returns true at once.
                    if ((brand.compareToIgnoreCase(deviceName) == 0 || manufacturer.compareToIgnoreCase(deviceName) == 0) && model.compareToIgnoreCase(deviceModel) == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
