/*
 * Bridges native code to an app-side listener that is loaded by class name. A lazily created
 * singleton tries to load the listener once. Static entry points such as onReceivedABKey and
 * onReceivedKSwitchConfig route through that singleton, and each forwarding method returns an
 * empty or default value when no listener was loaded. CGENativeLibraryLoader calls
 * registerLogCallback and registerkgfxCallback after native onload. The debug-key, thermal-status
 * and app-type setters reach native code only once that loader reports the library as loaded.
 */
package org.wysaid.nativePort;

import java.util.HashMap;

import app.startup2.LogOptFlag;

public class CGERegisterCallback {
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully set-up instance to
     * other threads.
     */
    public static volatile CGERegisterCallback singleton = null;
    static public CGERegisterCallback getInstance() {
        if (singleton == null) {
            synchronized (CGERegisterCallback.class) {
                if (singleton == null) {
                    CGERegisterCallback instance = new CGERegisterCallback();
                    // The listener load runs before the instance is published, so no thread sees
                    // the singleton before that attempt has finished.
                    instance.getCallbackListener();
                    singleton = instance;
                }
            }
        }
        return singleton;
    }

    /**
     * Registers the stored app type with native code and then tells the listener that the library
     * has loaded, so a type set earlier through setAppType is what gets registered here.
     */
    public static void registerLogCallback() {
        CGERegisterCallback settings = CGERegisterCallback.getInstance();
        settings.registerLogCallback(CGERegisterCallback.getInstance().appType());
        settings.onReceivedSoLoadInner();
    }

    public static void registerkgfxCallback() {
        CGERegisterCallback settings = CGERegisterCallback.getInstance();
        settings.registerKgfxKSwitchValueCallback();
    }

    /**
     * Static entry that turns the listener's answer into a typed value through
     * onReceivedABKeyInner.
     */
    public static YetchABValue onReceivedABKey(String key) {
        return CGERegisterCallback.getInstance().onReceivedABKeyInner(key);
    }

    public static String onReceivedKSwitchConfig(String key) {
        return CGERegisterCallback.getInstance().onReceivedKSwitchConfigInner(key);
    }

    public native void registerKgfxKSwitchValueCallback();

    public native void registerLogCallback(int type);

    public native void nativeSetBizThermalStatus(String bizName, int status);

    public native void nativeClearThermalBizStatus();

    public native void nativeSetDebugKey(String debugKey, String value);

    // receive so load stage callback, warning, default empty implements.
    public interface CGERegisterCallbackListener {

        default void onReceivedSoLoad() {}

        default void onReceivedLog(int level, String tag, String logMsg, int code, String extra, String key) {}

        default Object onReceivedABKey(String key) { return null; }

        default String onReceivedKSwitchConfig(String key) { return null; }
    }

    public CGERegisterCallbackListener mListener;

    /**
     * Loads the listener by reflection and keeps it once loaded. On failure the stack trace is
     * printed, mListener stays null and a later call of this method tries again.
     */
    public final CGERegisterCallbackListener getCallbackListener() {
        if (mListener != null) {
            return mListener;
        }
        try {
            mListener = (CGERegisterCallbackListener) Class.forName("com.velbeno.dynamicfeature.video.FaceMagicCallback").newInstance();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mListener;
    }

    public final void onReceivedSoLoadInner() {
        if (mListener != null) {
            mListener.onReceivedSoLoad();
        } else {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("CGERegisterCallbackListener null");
            }
        }
    }

    // native param support type.
    public enum JDataType {
        /**
         * Each constant's ordinal is the code stored in YetchABValue.type, so reordering the
         * constants changes those codes.
         */
        Unknown,
        Bool,
        Int,
        Float,
        Str,
    }

    static public void error(String errorMsg) {
        if (LogOptFlag.logOptFlag != 0) {
            String.format("CGERegisterCallback ERROR: %s ", errorMsg);
        }
        // Errors use level 2 and warnings level 1; both reach the listener with tag CGE.
        getInstance().onReceivedLog(2, "CGE", "CGERegisterCallback", 0, "error", errorMsg);
    }

    static public void warn(String warnMsg) {
        if (LogOptFlag.logOptFlag != 0) {
            String.format("CGERegisterCallback WARN: %s ", warnMsg);
        }
        getInstance().onReceivedLog(1, "CGE", "CGERegisterCallback", 0, "warn", warnMsg);
    }

    public void onReceivedLog(int level, String tag, String logMsg, int code, String extra, String key) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        final CGERegisterCallbackListener listener = mListener;
        if (listener != null) {
            listener.onReceivedLog(level, tag, logMsg, code, extra, key);
        } else {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("CGERegisterCallbackListener null");
            }
        }
    }

    public final YetchABValue onReceivedABKeyInner(String key) {
        // Starts as type 0 (Unknown) with zeroed values, which is what is returned when there is
        // no listener or when the answer is null or of another class.
        YetchABValue valObj = new YetchABValue();
        final CGERegisterCallbackListener listener = mListener;
        if (listener != null) {
            Object rstObj = listener.onReceivedABKey(key);
            // Booleans map to Bool with 1 or 0, Integers to Int, Floats and Doubles to Float (a
            // Double is narrowed), and Strings to Str; for example, a Double 0.5 gives type 3 and
            // floatValue 0.5f.
            if (rstObj instanceof Boolean) {
                valObj.type = JDataType.Bool.ordinal();
                valObj.numValue = (Boolean) rstObj ? 1 : 0;
            } else if (rstObj instanceof Integer) {
                valObj.type = JDataType.Int.ordinal();
                valObj.numValue = (Integer) rstObj;
            } else if (rstObj instanceof Float) {
                valObj.type = JDataType.Float.ordinal();
                valObj.floatValue = (Float) rstObj;
            } else if (rstObj instanceof Double) {
                valObj.type = JDataType.Float.ordinal();
                valObj.floatValue = ((Double) rstObj).floatValue();
            } else if (rstObj instanceof String) {
                valObj.type = JDataType.Str.ordinal();
                valObj.strValue = (String) rstObj;
            }
            String additionKind = "null";
            if (rstObj != null) {
                additionKind = rstObj.getClass().getName();
            }
            String.format("onReceivedABKeyInner key=>%s value=>%s kind =>%s", key, rstObj, additionKind);
        }
        return valObj;
    }

    public final String onReceivedKSwitchConfigInner(String key) {
        // Defaults to an empty string when there is no listener; a listener that returns null
        // passes that null through.
        String strVal = "";
        final CGERegisterCallbackListener listener = mListener;
        if (listener != null) {
            strVal = listener.onReceivedKSwitchConfig(key);
        } else {
            if (LogOptFlag.logOptFlag != 0) {
                String.format("onReceivedKSwitchConfigInner CGERegisterCallbackListener null");
            }
        }
        return strVal;
    }

    public static class YetchABValue {
        /**
         * Holds a JDataType ordinal; only the value field that matches it is filled.
         */
        public int type;
        public float floatValue;
        public int numValue;
        public String strValue;
    }

    /**
     * Records every debug key set on the Java side, including keys set before the library loads,
     * which setDebugKey does not forward to native code.
     */
    public HashMap<String, String> mDebugKeys = new HashMap<>();

    public void setDebugKey(String debugKey, String value) {
        mDebugKeys.put(debugKey, value);
        if (CGENativeLibraryLoader.isLoaded()) {
            nativeSetDebugKey(debugKey, value);
        }
    }

    public String getDebugKey(String debugKey) {
        // An unknown key reads as an empty string rather than null.
        String v = mDebugKeys.get(debugKey);
        if (v == null) {
            return "";
        }
        return v;
    }

    public void clearThermalBizStatus() {
        // While the library is not loaded, this call is dropped, not queued; the same holds for
        // setBizThermalStatus.
        if (CGENativeLibraryLoader.isLoaded()) {
            nativeClearThermalBizStatus();
        }
    }

    public void setBizThermalStatus(String bizName, int level) {
        if (CGENativeLibraryLoader.isLoaded()) {
            nativeSetBizThermalStatus(bizName, level);
        }
    }

    public int mAppType = 0;

    public void setAppType(int appType) {
        // The type is stored first so that registration after load uses it; if the library is
        // already loaded, the type is registered again at once.
        mAppType = appType;
        if (CGENativeLibraryLoader.isLoaded()) {
            registerLogCallback(appType);
        }
    }

    public int appType() {
        return mAppType;
    }
}
