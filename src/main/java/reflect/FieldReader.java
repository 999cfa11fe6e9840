/*
 * Fields are found by walking from the object's class up through each superclass, so a subclass
 * field hides a same-named one above it. Methods are found the same way, matched by name, argument
 * count and whether each argument fits its parameter type. Found members are made accessible
 * before use. Every public entry point turns a missing member or a reflective failure into null,
 * or into no change for writes.
 */
package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers: read and write fields, and call methods, by name, including private and
 * inherited ones. Failures give null instead of throwing.
 */
public final class FieldReader {
    private FieldReader() {
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // The first declared method that fits wins; getDeclaredMethods gives no fixed
                // order, so two overloads that both accept the arguments may resolve to either.
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i];
            // A null argument fits any reference parameter but no primitive one, since null cannot
            // be unboxed.
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        // Void is left for void, the only primitive not tested above.
        return Void.class;
    }

    public static Object readField(Object target, String name) {
        if (target == null) {
            return null;
        }
        try {
            Field field = findField(target.getClass(), name);
            // A missing field and a field holding null both give null, so a caller cannot tell
            // them apart here; Reflection.getField throws instead.
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static void writeField(Object target, String name, Object value) {
        if (target == null) {
            return;
        }
        try {
            Field field = findField(target.getClass(), name);
            if (field != null) {
                field.set(target, value);
            }
        } catch (IllegalAccessException ignored) {
            // left unchanged
        }
    }

    public static Object getStaticField(Class<?> type, String name) {
        try {
            Field field = findField(type, name);
            return field == null ? null : field.get(null);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static void setStaticField(Class<?> type, String name, Object value) {
        try {
            Field field = findField(type, name);
            if (field != null) {
                field.set(null, value);
            }
        } catch (IllegalAccessException ignored) {
            // left unchanged
        }
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            Method method = findMethod(target.getClass(), name, args);
            // InvocationTargetException is a ReflectiveOperationException, so an exception thrown
            // inside the called method also yields null, as does the normal return of a void
            // method.
            return method == null ? null : method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Calls a static method of the class with that name. */
    public static Object invokeStaticMethod(String className, String name, Object... args) {
        try {
            // A ClassNotFoundException from Class.forName is caught below too and gives null.
            Method method = findMethod(Class.forName(className), name, args);
            return method == null ? null : method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * This method and the next two only forward to invokeStaticMethod with the same arguments.
     */
    public static Object invokeStatic(String className, String name, Object... args) {
        return invokeStaticMethod(className, name, args);
    }

    public static Object callStatic(String className, String name, Object... args) {
        return invokeStaticMethod(className, name, args);
    }

    public static Object invoke(String className, String name, Object... args) {
        return invokeStaticMethod(className, name, args);
    }

    /** A new instance of the class with that name, made with its no-argument constructor. */
    public static Object loadClass(String className) {
        try {
            // A class without a no-argument constructor, or whose constructor is not accessible
            // from here, gives null, as does an exception thrown by the constructor.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
