package font;

/**
 * A text font style as an int: 0 normal (upright), 1 italic. An object wraps the int where a
 * nullable style is passed.
 */
public final class FontStyleValue {
    public static final Companion Companion = new Companion();

    private final int value;

    private FontStyleValue(int value) {
        this.value = value;
    }

    public static FontStyleValue of(int value) {
        return new FontStyleValue(value);
    }

    public int value() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontStyleValue && ((FontStyleValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return value == 0 ? "Normal" : value == 1 ? "Italic" : "Invalid";
    }

    public static final class Companion {
        private Companion() {
        }

        public int getNormal() {
            return 0;
        }
    }
}
