/*
 * Reports whether the OS brand, read through reflection, equals "harmony" after lowercasing with
 * the default locale. Any failure in the reflective lookup or call is swallowed and yields false.
 */
package device2;

import app.startup2.LogOptFlag;

import java.lang.reflect.Method;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HarmonyChecker {

    // Checks whether the OS brand reported by the system is "harmony".
    public static final boolean isHarmonyOs() {
        String str = null;
        try {
            Class<?> clz = Class.forName("");
            Intrinsics.checkNotNullExpressionValue(clz, "Class.forName(\"com.huawei.system.BuildEx\")");
            Method method = clz.getDeclaredMethod("getOsBrand");
            Intrinsics.checkNotNullExpressionValue(method, "clz.getDeclaredMethod(\"getOsBrand\")");
            // getOsBrand is invoked statically with a null receiver, and a null return leaves str
            // null.
            Object brand = method.invoke(null);
            if (brand != null) {
                String brandStr = brand.toString();
                if (brandStr != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                    String lowerCase = brandStr.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                    str = lowerCase;
                }
            }
        } catch (Throwable e) {
            // Stack traces print only when LogOptFlag.logOptFlag is non-zero; the result is false
            // either way.
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
        }
        // areEqual is null-safe, so a missing brand gives false, while a brand of "HARMONY"
        // matches after lowercasing.
        return Intrinsics.areEqual("harmony", str);
    }
}
