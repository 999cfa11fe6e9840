/*
 * Reflection helpers that turn lookup and access failures into null or false instead of checked
 * exceptions. forName, getDeclaredField and findFieldValue resolve classes and fields and make
 * found fields accessible, and getFieldValue reads the values. The static variants read with a
 * null target.
 */
package app.leak;

import java.lang.reflect.Field;

public class ReflectUtil {
    /**
     * Because of the unchecked cast, a wrong T shows up as a ClassCastException where the caller
     * assigns the result, not here.
     */
    public static <T> T getFieldValue(Field field, Object target) {
        if (field == null) {
            return null;
        }
        try {
            // A null target works only for static fields. On an instance field, Field.get throws
            // NullPointerException, which is not caught here.
            return (T) field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static <T> T getStaticFieldValue(Class<?> cls, String fieldName) {
        return (T) getFieldValue(getDeclaredField(cls, fieldName), (Object) null);
    }

    public static <T> T getStaticFieldByName(String className, String fieldName) {
        return (T) getStaticFieldValue(forName(className), fieldName);
    }

    /**
     * This finds only fields declared on cls itself, not inherited ones; findFieldValue is the
     * variant that walks superclasses.
     */
    public static Field getDeclaredField(Class<?> cls, String fieldName) {
        if (cls == null) {
            return null;
        }
        try {
            Field declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Class<?> forName(String className) {
        try {
            // Class.forName also initializes the class, which runs its static initializers.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Searches cls and then each superclass, stopping before Object, and takes the first field
     * whose name matches. For example, a field declared in a parent is found once the child's own
     * fields have been scanned without a match. A null class or a missing field yields null.
     */
    public static <T> T findFieldValue(Class<?> cls, String fieldName, Object target) {
        Field field = null;
        if (cls != null) {
            while (true) {
                if (cls == null || cls == Object.class) {
                    break;
                }
                Field[] declaredFields = cls.getDeclaredFields();
                int length = declaredFields.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    Field candidate = declaredFields[index];
                    if (candidate.getName().equals(fieldName)) {
                        field = candidate;
                        break;
                    }
                    index++;
                }
                if (field != null) {
                    field.setAccessible(true);
                    break;
                }
                cls = cls.getSuperclass();
            }
        }
        return (T) getFieldValue(field, target);
    }

    /**
     * Returns true once the declared field has been set to null, and false if the field is missing
     * or cannot be set.
     */
    public static boolean clearField(Class<?> cls, Object target, String fieldName, Object value) {
        Field declaredField = getDeclaredField(cls, fieldName);
        if (declaredField != null) {
            try {
                declaredField.set(target, (Object) null);
                return true;
            } catch (IllegalAccessException e) {
            }
        }
        return false;
    }
}
