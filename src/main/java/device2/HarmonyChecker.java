package device2;

import app.startup2.LogOptFlag;

import java.lang.reflect.Method;
import java.util.Locale;

import zi2.l0_2;

public final class HarmonyChecker {

    // Checks whether the OS brand reported by the system is "harmony".
    public static final boolean isHarmonyOs() {
        String str = null;
        try {
            Class<?> clz = Class.forName("");
            l0_2.o(clz, "Class.forName(\"com.huawei.system.BuildEx\")");
            Method method = clz.getDeclaredMethod("getOsBrand");
            l0_2.o(method, "clz.getDeclaredMethod(\"getOsBrand\")");
            Object brand = method.invoke(null);
            if (brand != null) {
                String brandStr = brand.toString();
                if (brandStr != null) {
                    Locale locale = Locale.getDefault();
                    l0_2.o(locale, "Locale.getDefault()");
                    String lowerCase = brandStr.toLowerCase(locale);
                    l0_2.o(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                    str = lowerCase;
                }
            }
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
        }
        return l0_2.g("harmony", str);
    }
}
