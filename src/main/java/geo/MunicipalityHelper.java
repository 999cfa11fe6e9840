/*
 * Turns a location into a LocationResult and, when its province begins with one of four listed
 * names, puts the whole province string into the city and empties the province.
 */
package geo;

import java.util.ArrayList;
import java.util.List;

import address.LocationResult;

import place.ImageFileLimit;

public class MunicipalityHelper {

    /**
     * Checked in insertion order by applyMunicipalityRule, and the first matching prefix ends the
     * search.
     */
    public static final List<String> municipalities = new ArrayList<>(4);

    static {
        municipalities.add("北京");
        municipalities.add("上海");
        municipalities.add("天津");
        municipalities.add("重庆");
    }

    /**
     * For municipalities the province name is moved into the city and the province is left empty.
     */
    @androidx.annotation.NonNull
    public static LocationResult applyMunicipalityRule(ImageFileLimit location) {
        LocationResult result = new LocationResult(location);
        // A null location gets a result built from null, with no rule applied.
        if (location == null) {
            return result;
        }

        boolean isMunicipality = false;
        for (String municipality : municipalities) {
            // This is a prefix match, so an entry followed by any suffix still matches, and the
            // full string, suffix included, becomes the city. A null province never matches.
            if (location.mProvince != null && location.mProvince.startsWith(municipality)) {
                isMunicipality = true;
                break;
            }
        }

        if (isMunicipality) {
            result.city = location.mProvince;
            result.province = "";
        }

        return result;
    }
}
