// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its default bridge settings.
package app.export;

import java.util.HashMap;

public final class DefaultsUtil {
    private DefaultsUtil() {
    }

    public static HashMap<String, String> getDefaults() {
        return new HashMap<>();
    }
}
