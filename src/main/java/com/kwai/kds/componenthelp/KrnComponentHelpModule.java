/*
 * React Native module that lets script code register backup CDN hosts for the current bridge
 * instance. configBackupCDNs first validates the whole map with checkParamsValid. It then merges
 * the map into the hosts already known for this CatalystInstance and stores the result in
 * ComponentHelper.backupUris. On any validation failure nothing is stored, and the reason is only
 * logged.
 */
package com.kwai.kds.componenthelp;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import java.util.HashMap;
import java.util.regex.Pattern;

import krn.component.ComponentHelper;
import log.KrnLog;

@com.facebook.react.module.annotations.ReactModule(name = "KRNComponentHelp")
public class KrnComponentHelpModule extends ReactContextBaseJavaModule {

    /**
     * A host-like check: letters, digits, dots and hyphens, then a final dot and at least two
     * letters. A value carrying a scheme, a port or a path fails, because ':' and '/' are not
     * allowed.
     */
    public static final Pattern pattern = Pattern.compile("^[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");

    public KrnComponentHelpModule(@androidx.annotation.NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @androidx.annotation.NonNull
    @Override
    public String getName() {
        // Matches the ReactModule annotation name and the key the module info provider uses.
        return "KRNComponentHelp";
    }

    /**
     * Check String params is valid.
     *
     * @param cdnDic the ReactMap data.
     * @return is valid.
     */
    public final boolean checkParamsValid(ReadableMap cdnDic) {

        // A null or empty map is rejected outright.
        if (null == cdnDic
                || !cdnDic.keySetIterator().hasNextKey()) {
            KrnLog.error("KwaiKrnComponentHelpJSAPI", "Parameter cdnDic is nil.", null);
            return false;
        }

        final ReadableMapKeySetIterator iterator = cdnDic.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            // A value of any other type fails the whole map at once.
            if (cdnDic.getType(key) != ReadableType.Array) {
                KrnLog.error("KwaiKrnComponentHelpJSAPI", "Value for key: " + key + " is not an array.", null);
                return false;
            }
            ReadableArray backupCdnArray = cdnDic.getArray(key);

            String[] backupUrlArray = new String[backupCdnArray.size()];
            for (int i = 0; i < backupCdnArray.size(); i++) {
                backupUrlArray[i] = backupCdnArray.getString(i);
            }

            int valueLen = backupUrlArray.length;

            // An empty array is allowed and jumps past the key check below, so such a key is
            // accepted whatever its format.
            if (0 == valueLen) {
                KrnLog.info("KwaiKrnComponentHelpJSAPI", "Backup cdn for key: " + key + " is not set.", null);
                continue;
            }

            if (!pattern.matcher(key).matches()) {
                KrnLog.error("KwaiKrnComponentHelpJSAPI", "Key: " + key + " does not match the format.", null);
                return false;
            }

            // The first value that does not match fails the whole map, so a call is applied either
            // entirely or not at all.
            for (int i = 0; i < valueLen; i ++) {
                String v = backupUrlArray[i];
                if (!pattern.matcher(v).matches()) {
                    KrnLog.error("KwaiKrnComponentHelpJSAPI", "Value: " + v+ " does not match the format.", null);
                    return false;
                }
            }
        }

        return true;
    }

    @ReactMethod
    public void configBackupCDNs(final ReadableMap cdnDic) {
        // Validation covers every key before anything is written. Invalid input returns quietly,
        // and the script side gets no error.
        if (!checkParamsValid(cdnDic)) {
            return;
        }

        HashMap<String, String[]> backupHosts = ComponentHelper.getInstance().getBackupHosts(getReactApplicationContext().getCatalystInstance());

        // If no map exists yet for this instance, a new one is started.
        if (null == backupHosts) {
            backupHosts = new HashMap<String, String[]>();
        }

        final ReadableMapKeySetIterator iterator = cdnDic.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();

            // A duplicate key is only logged. The put below replaces the earlier array for that
            // key, so the newest call wins per key and other keys are kept.
            if (backupHosts.containsKey(key)) {
                KrnLog.info("KwaiKrnComponentHelpJSAPI", "Duplicate key " + key + " is set.", null);
            }

            ReadableArray backupCdnArray = cdnDic.getArray(key);

            String[] backupUriArray = new String[backupCdnArray.size()];
            for (int i = 0; i < backupCdnArray.size(); i++) {
                backupUriArray[i] = backupCdnArray.getString(i);
            }

            // Arrays that were empty pass validation and are stored as empty arrays.
            backupHosts.put(key, backupUriArray);
        }

        ComponentHelper componentHelper = ComponentHelper.getInstance();
        CatalystInstance catalystInstance = getReactApplicationContext().getCatalystInstance();
        // The final store into backupUris is made while holding the helper's monitor.
        synchronized (componentHelper) {
            componentHelper.backupUris.put(catalystInstance, backupHosts);
        }
    }
}
