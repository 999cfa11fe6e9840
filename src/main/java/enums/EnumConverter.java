package enums;

import java.lang.reflect.Field;
import java.util.Locale;

/** Turns a name into the int value of the constant of that name in a proto enum holder; 0 when it has none. */
public final class EnumConverter {
    private EnumConverter() {
    }

    public static int toEnum(Class<?> holder, String name) {
        try {
            Field field = holder.getField(name.toUpperCase(Locale.US));
            return field.getType() == int.class ? field.getInt(null) : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
