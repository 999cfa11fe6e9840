/*
 * Writes object references into fields through a sun.misc.Unsafe instance obtained by reflection.
 * initUnsafe must run first to fill the three static handles, and putFieldValue then uses them for
 * each write.
 */
package util.unsafe;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过sun.misc.Unsafe类直接更改字段值，可绕过final字段修改限制。
 */
public class UnsafeAccessor {

    public static Object unsafe;

    public static Method objectFieldOffsetMethod;

    public static Method putObjectMethod;

    @SuppressLint({"DiscouragedPrivateApi"})
    public static void initUnsafe() throws Exception {
        Class<?> unsafeClz = Class.forName("sun.misc.Unsafe");
        Method getUnsafeMethod = unsafeClz.getDeclaredMethod("getUnsafe");
        getUnsafeMethod.setAccessible(true);
        unsafe = getUnsafeMethod.invoke(null);
        objectFieldOffsetMethod = unsafeClz.getDeclaredMethod("objectFieldOffset", Field.class);
        putObjectMethod = unsafeClz.getDeclaredMethod("putObject", Object.class, long.class, Object.class);
    }

    public static void putFieldValue(Object object, Field field, Object value) throws Exception {
        // The offset is looked up on each write. A static field makes objectFieldOffset throw, and
        // putObject stores a reference, so this fits reference-typed instance fields.
        long offset = (long) objectFieldOffsetMethod.invoke(unsafe, field);
        putObjectMethod.invoke(unsafe, object, offset, value);
    }
}
