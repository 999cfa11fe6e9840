/*
 * Creates objects and calls methods by name through reflection. Every entry point catches
 * reflection exceptions, prints the trace and returns false, null or a caller default instead of
 * throwing. Method lookup uses the runtime classes of the arguments, with wrapper types turned
 * into primitives. registerCallback builds a dynamic proxy of a named listener interface and
 * forwards one named callback to callback.onInvoke.
 */
package com.kwai.video.editorsdk2.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ReflectUtils {
    /**
     * Maps the eight wrapper classes to their primitives; e.g. Integer.class becomes int.class,
     * while String.class and other types come back unchanged.
     */
    public static Class<?> toPrimitiveClass(Class<?> type) {
        if (type == Integer.class) {
            type = int.class;
        } else if (type == Byte.class) {
            type = byte.class;
        } else if (type == Short.class) {
            type = short.class;
        } else if (type == Long.class) {
            type = long.class;
        } else if (type == Float.class) {
            type = float.class;
        } else if (type == Double.class) {
            type = double.class;
        } else if (type == Boolean.class) {
            type = boolean.class;
        } else if (type == Character.class) {
            type = char.class;
        }
        return type;
    }

    /**
     * A proxy must not return null for a primitive return type, or the call fails with
     * NullPointerException during unboxing. This supplies the matching zero or false instead.
     */
    private static Object defaultReturnValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        } else if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return '\0';
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        }
        return 0d;
    }

    public static Object createInstance(String className) {
        try {
            // Needs an accessible no-argument constructor; any failure, including an unknown
            // class, yields null.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean invokeMethod(Object object, String methodName, Object... params) {
        if (object == null) {
            return false;
        }
        // Every argument must be non-null, since its class is read here, before the try block.
        Class<?>[] paramTypes = new Class<?>[params.length];
        for (int i = 0; i < paramTypes.length; i++) {
            // Because wrappers become primitives, invokeMethod(o, "setX", 5) looks up setX(int); a
            // method declared with an Integer parameter is not found.
            paramTypes[i] = toPrimitiveClass(params[i].getClass());
        }
        try {
            // getMethod finds only public methods, including inherited ones.
            Method method = object.getClass().getMethod(methodName, paramTypes);
            method.invoke(object, params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> T invokeMethodOrDefault(
            Object object,
            String methodName,
            T defaultValue,
            Object... params
    ) {
        if (object == null) {
            return defaultValue;
        }
        Class<?>[] paramTypes = new Class<?>[params.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = toPrimitiveClass(params[i].getClass());
        }
        try {
            Method method = object.getClass().getMethod(methodName, paramTypes);
            Object result = method.invoke(object, params);
            // The cast is unchecked because of erasure, so a wrong T fails at the caller rather
            // than here. A void method yields null.
            return (T) result;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static <T> T invokeStaticMethod(
            String className,
            String methodName,
            T defaultValue,
            Object... params
    ) {
        // Here the argument classes are read inside the try, so an unknown class or a null
        // argument yields defaultValue.
        try {
            Class<?> classType = Class.forName(className);
            Class<?>[] paramTypes = new Class<?>[params.length];
            for (int i = 0; i < paramTypes.length; i++) {
                paramTypes[i] = toPrimitiveClass(params[i].getClass());
            }
            Method method = classType.getMethod(methodName, paramTypes);
            // The null receiver means only a static method works; for an instance method invoke
            // throws and defaultValue is returned.
            Object result = method.invoke(null, params);
            return (T) result;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static boolean registerCallback(
            Object object,
            String methodName,
            String listenerClass,
            String callbackName,
            ActivityTagIcon callback
    ) {
        if (object == null) {
            return false;
        }
        try {
            Class<?> listenerType = Class.forName(listenerClass);
            Object proxy = Proxy.newProxyInstance(
                    listenerType.getClassLoader(),
                    new Class<?>[]{ listenerType },
                    (proxy1, method, args) -> {
                        // Object methods are answered by the proxy itself: equals by identity,
                        // hashCode from the identity hash, and toString as interface name plus hex
                        // hash.
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals":
                                    return proxy1 == args[0];
                                case "hashCode":
                                    return System.identityHashCode(proxy1);
                                default:
                                    return listenerType.getName() + "@"
                                            + Integer.toHexString(System.identityHashCode(proxy1));
                            }
                        }
                        // Only the method named callbackName is forwarded, with its argument array
                        // as received. Every interface method, forwarded or not, returns the zero
                        // value for its return type.
                        if (method.getName().equals(callbackName)) {
                            callback.onInvoke(args);
                        }
                        return defaultReturnValue(method.getReturnType());
                    }
            );
            // The registering method must be public and take exactly the listener interface as its
            // one parameter.
            Method method = object.getClass().getMethod(methodName, listenerType);
            method.invoke(object, proxy);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
