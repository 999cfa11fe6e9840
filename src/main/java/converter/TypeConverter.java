package converter;

/** A face-recognition flow's type as the launch model takes it. */
public final class TypeConverter {
    private TypeConverter() {
    }

    public static String convert(int type) {
        return String.valueOf(type);
    }
}
