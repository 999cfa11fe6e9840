package formatting;

/** Short duration labels such as "60s". */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The value followed by its unit, written into the builder given. */
    public static String format(long value, String unit, StringBuilder builder) {
        return builder.append(value).append(unit).toString();
    }
}
