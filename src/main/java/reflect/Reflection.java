package reflect;

import java.lang.reflect.Field;

/**
 * Reads a field by name, private and inherited ones included. Unlike FieldReader, a missing field
 * throws, so a caller can tell it from a field that holds null.
 */
public final class Reflection {

    private Reflection() {
    }

    public static Object getField(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + target.getClass().getName());
    }
}
